/*
 * Base holder for footer rows, keeping the owning LoadMoreAdapter. refresh is a no-op hook that
 * subclasses override to rebind their view.
 */
package com.renbezo.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterViewHolder extends RecyclerView.ViewHolder {

    final RecyclerViewWithFooter.LoadMoreAdapter adapter;

    public FooterViewHolder(final RecyclerViewWithFooter.LoadMoreAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
    }

    public void refresh() {

    }
}
