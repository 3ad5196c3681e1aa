/*
 * Static helpers that install a vertical, non-reversed layout manager on a RecyclerView. Each
 * makes a list, a grid or a staggered grid with the given spanCount through its Safe subclass.
 * Each call replaces the view's current layout manager.
 */
package com.renbezo.loadmore;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

class LayoutManagers {
  public static void useLinearLayout(RecyclerView recyclerView) {
    LinearLayoutManager layoutManager = new SafeLinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
  }

  public static void useGridLayout(RecyclerView recyclerView, int spanCount) {
    GridLayoutManager layoutManager = new SafeGridLayoutManager(recyclerView.getContext(), spanCount, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
  }

  public static void useStaggeredLayout(RecyclerView recyclerView, int spanCount) {
    // LinearLayoutManager.VERTICAL has the same value as the staggered manager's own VERTICAL
    // constant, so this grid is vertical too.
    StaggeredGridLayoutManager layoutManager = new SafeStaggeredGridLayoutManager(spanCount, LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
  }
}
