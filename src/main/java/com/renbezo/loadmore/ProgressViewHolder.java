package com.renbezo.loadmore;

class ProgressViewHolder extends FooterViewHolder {

    final RecyclerViewWithFooter.LoadMoreAdapter loadMoreAdapter;

    public ProgressViewHolder(final RecyclerViewWithFooter.LoadMoreAdapter adapter) {
        // The empty view is created once, here, and refresh rebinds that same view each time.
        super(adapter, adapter.recyclerView.emptyItem.createView(adapter.recyclerView));
        loadMoreAdapter = adapter;
    }

    @Override
    public void refresh() {
        super.refresh();
        loadMoreAdapter.recyclerView.emptyItem.bindView(itemView);
    }
}
