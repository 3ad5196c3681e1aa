/*
 * Clears footer.loadingMore whenever the watched adapter reports a full change or an item-range
 * change, with or without a payload. LoadMoreGuard then accepts the next load-more request, so a
 * data update ends one load cycle and opens the next.
 */
package com.renbezo.loadmore;

import android.support.v7.widget.RecyclerView;

class FooterAdapterObserver extends RecyclerView.AdapterDataObserver {

    final RecyclerViewWithFooter footer;

    FooterAdapterObserver(final RecyclerViewWithFooter footer) {
        this.footer = footer;
    }

    private void resetLoading() {
        footer.loadingMore = false;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        resetLoading();
    }

    @Override
    public void onItemRangeChanged(final int positionStart, final int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        resetLoading();
    }

    @Override
    public void onItemRangeChanged(final int positionStart, final int itemCount,
                  final Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        resetLoading();
    }

}
