package com.renbezo.loadmore;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * A StaggeredGridLayoutManager which catches all IndexOutOfBoundsExceptions in RecyclerView
 */
final class SafeStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    SafeStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        try {
            // IndexOutOfBoundsException from super.onLayoutChildren is logged and swallowed, ending
            // this pass early. Every other exception still propagates to the caller.
            super.onLayoutChildren(recycler, state);
        } catch (final IndexOutOfBoundsException exception) {
            Log.e("RecyclerViewUtils", "meet an IndexOutOfBoundsException in RecyclerView");
        }
    }

}
