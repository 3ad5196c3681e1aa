package com.renbezo.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A vertical list that shows one extra row after its items, chosen by state: 0 the end text,
 * 1 loading, 4 the pull hint (these three are footerItem's), 2 the empty view (loadingItem's),
 * 3 nothing. It starts in state 3.
 */
public class RecyclerViewWithFooter extends RecyclerView {

    /**
     * Set by LoadMoreGuard when it asks for the next page, cleared by FooterAdapterObserver when
     * the wrapped adapter reports a change and by setLoading.
     */
    boolean loadingMore;
    int state = 3;
    FooterBase loadingItem = new EmptyFooter();
    LoadMoreFooter footerItem;
    private RecyclerViewWithFooter$LoadMoreAdapter loadMoreAdapter;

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
        footerItem.endText = endText;
        setState(0);
    }

    /**
     * Without an adapter yet, an adapter over no rows is set, so that the empty view shows.
     */
    public void setEmpty() {
        if (loadMoreAdapter == null) {
            setAdapter(null);
        }
        setState(2);
    }

    public void setOnLoadMoreListener(LoadMoreListener listener) {
        addOnScrollListener(new FooterScrollListener(this, new LoadMoreGuard(this, listener)));
    }

    private void setState(int state) {
        this.state = state;
        if (loadMoreAdapter != null) {
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        loadMoreAdapter = new RecyclerViewWithFooter$LoadMoreAdapter(this, adapter);
        super.setAdapter(loadMoreAdapter);
    }

    @Override
    public RecyclerViewWithFooter$LoadMoreAdapter getAdapter() {
        return loadMoreAdapter;
    }
}
