package com.renbezo.loadmore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.dx;
import android.support.v7.widget.ed;
import android.util.Log;

/**
 * A LinearLayoutManager which catches all IndexOutOfBoundsExceptions in RecyclerView
 */
final class SafeLinearLayoutManager extends LinearLayoutManager {

    SafeLinearLayoutManager(final Context context, final int orientation,
            final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void c(final dx recycler, final ed state) {
        try {
            // Any IndexOutOfBoundsException from super.c is logged and swallowed, so this pass
            // ends early instead of crashing. Other exceptions still propagate.
            super.c(recycler, state);
        } catch (final IndexOutOfBoundsException exception) {
            Log.e("RecyclerViewUtils", "meet an IndexOutOfBoundsException in RecyclerView");
        }
    }

}
