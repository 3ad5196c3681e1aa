package com.renbezo.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * The adapter that RecyclerViewWithFooter shows: the wrapped adapter's rows (none when it is
 * null), then one row of a negative view type while the list shows a footer (states 0, 1 and 4)
 * or the empty view (state 2).
 */
public class RecyclerViewWithFooter$LoadMoreAdapter extends RecyclerView.Adapter {

    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_EMPTY = -2;

    final RecyclerViewWithFooter recyclerView;
    private final RecyclerView.Adapter adapter;

    RecyclerViewWithFooter$LoadMoreAdapter(RecyclerViewWithFooter recyclerView, RecyclerView.Adapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new FooterAdapterObserver(recyclerView));
        }
    }

    /**
     * The list's own observer is registered on the wrapped adapter too, so the wrapped adapter's
     * changes reach the list directly. Its rows keep their positions here: the extra row follows
     * them.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
    }

    private int wrappedCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * The view type of the extra row, or 0 when there is none (state 3).
     */
    private int extraType() {
        switch (recyclerView.state) {
            case 0:
            case 1:
            case 4:
                return TYPE_FOOTER;
            case 2:
                return TYPE_EMPTY;
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return wrappedCount() + (extraType() < 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < wrappedCount() ? adapter.getItemViewType(position) : extraType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new ErrorViewHolder(this);
        }
        if (viewType == TYPE_EMPTY) {
            return new ProgressViewHolder(this);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() < 0) {
            ((FooterViewHolder) holder).refresh();
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }
}
