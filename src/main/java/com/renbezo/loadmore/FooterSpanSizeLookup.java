package com.renbezo.loadmore;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.cb;

class FooterSpanSizeLookup extends cb {

    final RecyclerViewWithFooter$LoadMoreAdapter adapter;
    final GridLayoutManager manager;

    FooterSpanSizeLookup(final RecyclerViewWithFooter$LoadMoreAdapter adapter,
                         final GridLayoutManager manager) {
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int a(final int position) {
        // A negative a(position) marks a footer row, which takes manager.b() spans. Every other
        // row takes exactly one span.
        final boolean isFooter = adapter.recyclerView
                .getAdapter()
                .a(position)
                < 0;

        return isFooter ? manager.b() : 1;
    }
}
