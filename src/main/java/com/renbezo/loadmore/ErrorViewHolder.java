package com.renbezo.loadmore;

import android.view.View;

class ErrorViewHolder extends FooterViewHolder {

    final RecyclerViewWithFooter.LoadMoreAdapter loadMoreAdapter;
    /**
     * Field initializers run after the super constructor, so this captures itemView as it stands
     * once construction has set it.
     */
    private View stateView = itemView;

    public ErrorViewHolder(final RecyclerViewWithFooter.LoadMoreAdapter adapter) {
        super(adapter, adapter.recyclerView.footerItem.createView(adapter.recyclerView));
        loadMoreAdapter = adapter;
    }

    @Override
    public void refresh() {
        super.refresh();

        // Only states 0, 1 and 4 rebind. In any other state the view keeps what it last showed.
        if (loadMoreAdapter.recyclerView.state == 1
                || loadMoreAdapter.recyclerView.state == 0
                || loadMoreAdapter.recyclerView.state == 4) {
            loadMoreAdapter.recyclerView.footerItem.bindView(stateView, loadMoreAdapter.recyclerView.state);
        }
    }
}
