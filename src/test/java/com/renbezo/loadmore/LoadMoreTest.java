/*
 * Checks RecyclerViewWithFooter's load-more rules without a server. LoadMoreGuard must ask for a
 * page at most once until the list changes, and never after setEnd. The extra last row must be the
 * empty view when there is no adapter, and otherwise the footer whose text follows setLoading or
 * setEnd.
 */
package com.renbezo.loadmore;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.meia.meiaxz.adapter.ActionListRecylerAdapter;
import me.meia.meiaxz.entity.ActionData;

import static org.junit.Assert.assertEquals;

/** The load-more list's rules: one request at a time, none at the end, and the extra row's texts. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreTest {
    private final RecyclerViewWithFooter view = new RecyclerViewWithFooter(RuntimeEnvironment.getApplication(), null);
    private int requests;

    /**
     * Creates and binds a holder for the wrapping adapter's last position, which is the extra row,
     * and reads the TextView with this id; view.getAdapter() must already be set by setAdapter or
     * a state call.
     */
    private String extraRowText(int id) {
        RecyclerViewWithFooter.LoadMoreAdapter adapter = view.getAdapter();
        int last = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(last));
        adapter.bindViewHolder(holder, last);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void guardAsksOnceUntilTheListChangesAndNeverAtTheEnd() {
        List<ActionData.DataBean> rows = new ArrayList<>();
        ActionListRecylerAdapter adapter = new ActionListRecylerAdapter(view.getContext(), rows);
        view.setFootItem(new LoadingFooter());
        view.setAdapter(adapter);
        view.setLoading();
        // Each request the guard makes adds one to requests, so the asserts count how often it
        // asked.
        LoadMoreGuard guard = new LoadMoreGuard(view, () -> requests++);
        guard.onLoadMore();
        guard.onLoadMore();
        assertEquals(1, requests);
        // One new row changes the list, so the next call may ask again, making 2.
        adapter.addData(Collections.singletonList(new ActionData.DataBean()));
        guard.onLoadMore();
        assertEquals(2, requests);
        // After an empty page and setEnd, no further request is made and the count stays at 2.
        adapter.addData(Collections.<ActionData.DataBean>emptyList());
        view.setEnd("没有更多数据了");
        guard.onLoadMore();
        assertEquals(2, requests);
    }

    @Test
    public void extraRowFollowsTheState() {
        view.setEmpty();
        assertEquals("the empty view shows without an adapter", 1, view.getAdapter().getItemCount());

        view.setFootItem(new LoadingFooter());
        // A null data list is passed; the footer row is still expected to be last.
        view.setAdapter(new ActionListRecylerAdapter(view.getContext(), null));
        view.setLoading();
        assertEquals("正在加载...", extraRowText(Ids.rv_with_footer_loading_load));
        view.setEnd("没有更多数据了");
        assertEquals("没有更多数据了", extraRowText(Ids.rv_with_footer_loading_end));
    }
}
