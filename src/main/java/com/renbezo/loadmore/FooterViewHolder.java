package com.renbezo.loadmore;

import android.support.v7.widget.eg;
import android.view.View;

class FooterViewHolder extends eg {

    final RecyclerViewWithFooter$LoadMoreAdapter adapter;

    public FooterViewHolder(final RecyclerViewWithFooter$LoadMoreAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    /**
     * No-op hook. Subclasses call super first, then bind their own view.
     */
    public void refresh() {

    }
}
