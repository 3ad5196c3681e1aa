/*
 * Loads the next search page by incrementing SearchActivity.page before requestSearch;
 * SearchResultCallback steps it back if that page fails.
 */
package me.meia.meiaxz.ui;

class SearchLoadMoreListener implements com.renbezo.loadmore.LoadMoreListener {
    final SearchActivity activity;

    SearchLoadMoreListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // 分页加载
        activity.page++;
        activity.requestSearch();

    }
}
