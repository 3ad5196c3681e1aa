package me.meia.meiaxz.ui;

/**
 * Fetches the next page when the list reaches its end.
 */
class SearchLoadMoreListener implements com.renbezo.loadmore.e {
    final SearchActivity activity;

    SearchLoadMoreListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // 分页加载
        activity.page++;
        activity.requestSearch();

    }
}
