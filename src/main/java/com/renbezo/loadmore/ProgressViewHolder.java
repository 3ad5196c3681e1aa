package com.renbezo.loadmore;

class ProgressViewHolder extends FooterViewHolder {

    final RecyclerViewWithFooter.LoadMoreAdapter loadMoreAdapter;

    public ProgressViewHolder(final RecyclerViewWithFooter.LoadMoreAdapter adapter) {
        // The loading view is created once, here, and refresh rebinds that same view each time.
        super(adapter, adapter.recyclerView.loadingItem.createView(adapter.recyclerView));
        loadMoreAdapter = adapter;
    }

    @Override
    public void refresh() {
        super.refresh();
        loadMoreAdapter.recyclerView.loadingItem.bindView(itemView);
    }
}
