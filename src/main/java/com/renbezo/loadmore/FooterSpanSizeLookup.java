package com.renbezo.loadmore;

import android.support.v7.widget.GridLayoutManager;

class FooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final RecyclerViewWithFooter.LoadMoreAdapter adapter;
    final GridLayoutManager manager;

    FooterSpanSizeLookup(final RecyclerViewWithFooter.LoadMoreAdapter adapter,
                         final GridLayoutManager manager) {
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(final int position) {
        // A negative view type marks a footer row, which takes manager.getSpanCount() spans. Every
        // other row takes exactly one span.
        final boolean isFooter = adapter.recyclerView
                .getAdapter()
                .getItemViewType(position)
                < 0;

        return isFooter ? manager.getSpanCount() : 1;
    }
}
