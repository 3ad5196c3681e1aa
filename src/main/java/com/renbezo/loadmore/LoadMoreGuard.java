/*
 * Wraps the real callback. It forwards onLoadMore only when no load is running and more data may
 * exist. It sets loadingMore first, so repeated calls are dropped until FooterAdapterObserver
 * clears the flag.
 */
package com.renbezo.loadmore;

class LoadMoreGuard implements LoadMoreListener {

    final RecyclerViewWithFooter footer;
    private LoadMoreListener callback;

    public LoadMoreGuard(final RecyclerViewWithFooter footer, final LoadMoreListener callback) {
        this.footer = footer;
        this.callback = callback;
    }

    @Override
    public void onLoadMore() {
        if (!footer.loadingMore && !footer.isNoMoreData()) {
            footer.loadingMore = true;
            callback.onLoadMore();
        }
    }

}
