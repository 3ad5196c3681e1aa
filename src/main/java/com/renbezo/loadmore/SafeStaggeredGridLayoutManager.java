package com.renbezo.loadmore;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.dx;
import android.support.v7.widget.ed;
import android.util.Log;

/**
 * A StaggeredGridLayoutManager which catches all IndexOutOfBoundsExceptions in RecyclerView
 */
final class SafeStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    SafeStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public void c(final dx recycler, final ed state) {
        try {
            // IndexOutOfBoundsException from super.c is logged and swallowed, ending this pass
            // early. Every other exception still propagates to the caller.
            super.c(recycler, state);
        } catch (final IndexOutOfBoundsException exception) {
            Log.e("RecyclerViewUtils", "meet an IndexOutOfBoundsException in RecyclerView");
        }
    }

}
