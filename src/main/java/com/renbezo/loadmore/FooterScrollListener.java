/*
 * Reacts when a scroll comes to rest. It checks whether the adapter's last position is visible,
 * moves the footer from state 4 to loading, and asks LoadMoreGuard for more data. The guard
 * decides whether the request reaches the real callback.
 */
package com.renbezo.loadmore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;

class FooterScrollListener extends RecyclerView.OnScrollListener {

    final RecyclerViewWithFooter footer;
    final LoadMoreGuard loadMoreListener;

    FooterScrollListener(final RecyclerViewWithFooter footer, final LoadMoreGuard loadMoreGuard) {
        this.footer = footer;
        this.loadMoreListener = loadMoreGuard;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView rv, final int newState) {
        super.onScrollStateChanged(rv, newState);
        // scrolling has stopped
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                // GridLayoutManager extends LinearLayoutManager, so grid layouts also take this
                // branch. Example: with 20 items, a last visible position of 19 satisfies 19 >= 19
                // and triggers loading.
                final int lastVisibleItemPosition =( (LinearLayoutManager)layoutManager)
                        .findLastVisibleItemPosition();

                //最后一项
                if (rv.getAdapter() != null
                        && lastVisibleItemPosition >= rv.getAdapter().getItemCount() - 1) {

                    // State 4 is the only state switched to loading before the request. In every
                    // other state onLoadMore is still called, and the guard may drop it.
                    if (footer.state == 4) {
                        footer.setLoading();
                    }
                    loadMoreListener.onLoadMore();
                }
            }else if(layoutManager instanceof StaggeredGridLayoutManager){
                // One entry per span. Each entry that reaches the end calls onLoadMore again, and
                // LoadMoreGuard drops repeats while loadingMore is set.
                int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                // Example: with 2 spans and last positions {18, 19} for 20 items, only the entry
                // 19 passes the check, so onLoadMore is called once.
                for (int lastVisibleItemPosition :  lastPositions){
                    // Unlike the linear branch, this branch reads rv.getAdapter() without a null
                    // check.
                    Log.i("RecyclerViewWithFooter",  lastVisibleItemPosition +  "    " + rv.getAdapter().getItemCount() );
                    //最后一项
                    if (lastVisibleItemPosition >= rv.getAdapter().getItemCount() - 1) {

                        if (footer.state == 4) {
                            footer.setLoading();
                        }
                        loadMoreListener.onLoadMore();
                    }

                }
            }

        }

    }

}
