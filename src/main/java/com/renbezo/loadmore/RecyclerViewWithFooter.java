package com.renbezo.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A vertical list that shows one extra row after its items, chosen by state: 0 the end text,
 * 1 loading, 4 the pull hint (these three are footerItem's), 2 the empty view (emptyItem's),
 * 3 nothing. It starts in state 3.
 */
public class RecyclerViewWithFooter extends RecyclerView {

    /**
     * Set by LoadMoreGuard when it asks for the next page, cleared by FooterAdapterObserver when
     * the wrapped adapter reports a change and by setLoading.
     */
    boolean loadingMore;
    /**
     * State 3 adds no row, so the list shows only the wrapped adapter's rows.
     */
    int state = 3;
    FooterBase emptyItem = new EmptyFooter();
    LoadMoreFooter footerItem;
    private LoadMoreAdapter loadMoreAdapter;

    public RecyclerViewWithFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewWithFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutManagers.useLinearLayout(this);
    }

    /**
     * True at the end and when empty: LoadMoreGuard asks for no further page then.
     */
    public boolean isNoMoreData() {
        return state == 0 || state == 2;
    }

    public void setFootItem(LoadMoreFooter footerItem) {
        this.footerItem = footerItem;
    }

    public void setLoading() {
        loadingMore = false;
        setState(1);
    }

    /**
     * Empty text keeps what the end view showed before (see LoadingFooter.showEndText).
     */
    public void setEnd(CharSequence endText) {
        // footerItem must have been set through setFootItem first; this writes into it.
        footerItem.endText = endText;
        setState(0);
    }

    /**
     * Without an adapter yet, an adapter over no rows is set, so that the empty view shows.
     */
    public void setEmpty() {
        if (loadMoreAdapter == null) {
            // A wrapper over no adapter has zero rows, so state 2 below gives exactly one row.
            setAdapter(null);
        }
        setState(2);
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        // Each call adds one more scroll listener; calling twice leaves two guards asking for
        // pages.
        addOnScrollListener(new FooterScrollListener(this, new LoadMoreGuard(this, listener)));
    }

    private void setState(int state) {
        this.state = state;
        // Before any adapter is set, the state is only stored; the wrapper reads it when it counts
        // rows.
        if (loadMoreAdapter != null) {
            // A full refresh, because the extra row may appear, vanish or change view type.
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        loadMoreAdapter = new LoadMoreAdapter(this, adapter);
        super.setAdapter(loadMoreAdapter);
    }

    @Override
    public LoadMoreAdapter getAdapter() {
        return loadMoreAdapter;
    }

    /**
     * The adapter that RecyclerViewWithFooter shows: the wrapped adapter's rows (none when it is
     * null), then one row of a negative view type while the list shows a footer (states 0, 1 and 4)
     * or the empty view (state 2).
     */
    public static class LoadMoreAdapter extends RecyclerView.Adapter {

        /**
         * These are negative to stay clear of the wrapped adapter's types, which must not be
         * negative: onBindViewHolder treats every negative type as the extra row.
         */
        private static final int TYPE_FOOTER = -1;
        private static final int TYPE_EMPTY = -2;

        final RecyclerViewWithFooter recyclerView;
        private final RecyclerView.Adapter adapter;

        LoadMoreAdapter(RecyclerViewWithFooter recyclerView, RecyclerView.Adapter adapter) {
            this.recyclerView = recyclerView;
            this.adapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(new FooterAdapterObserver(recyclerView));
            }
        }

        /**
         * The list's own observer is registered on the wrapped adapter too, so the wrapped
         * adapter's changes reach the list directly. Its rows keep their positions here: the extra
         * row follows them.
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
            // For example, 10 wrapped rows give 11 in states 0, 1, 2 and 4, and 10 in state 3.
            return wrappedCount() + (extraType() < 0 ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Only position wrappedCount() can fall past the wrapped rows, and it is the extra
            // row.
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
            // The cast needs every holder created for a negative type to be a FooterViewHolder.
            if (holder.getItemViewType() < 0) {
                ((FooterViewHolder) holder).refresh();
            } else {
                // Positions pass unchanged because the extra row always comes after the wrapped
                // rows.
                adapter.onBindViewHolder(holder, position);
            }
        }
    }
}
