package com.renbezo.loadmore;

import android.support.v7.widget.dj;

class FooterAdapterObserver extends dj {

    final RecyclerViewWithFooter footer;

    FooterAdapterObserver(final RecyclerViewWithFooter footer) {
        this.footer = footer;
    }

    private void resetLoading() {
        footer.loadingMore = false;
    }

    /**
     * Each callback runs the superclass first, then clears loadingMore, so LoadMoreGuard will
     * forward the next load request again.
     */
    @Override
    public void a() {
        super.a();
        resetLoading();
    }

    @Override
    public void a(final int positionStart, final int itemCount) {
        super.a(positionStart, itemCount);
        resetLoading();
    }

    @Override
    public void a(final int positionStart, final int itemCount,
                  final Object payload) {
        super.a(positionStart, itemCount, payload);
        resetLoading();
    }

}
