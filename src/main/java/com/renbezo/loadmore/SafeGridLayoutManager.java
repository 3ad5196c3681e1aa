package com.renbezo.loadmore;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * A GridLayoutManager which catches all IndexOutOfBoundsExceptions in RecyclerView
 */
final class SafeGridLayoutManager extends GridLayoutManager {

    SafeGridLayoutManager(final Context context, final int spanCount, final int orientation,
            final boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        try {
            // Any IndexOutOfBoundsException from super.onLayoutChildren is logged and swallowed, so
            // this pass ends early instead of crashing. Other exceptions still propagate.
            super.onLayoutChildren(recycler, state);
        } catch (final IndexOutOfBoundsException exception) {
            Log.e("RecyclerViewUtils", "meet an IndexOutOfBoundsException in RecyclerView");
        }
    }

}
