/*
 * Checks the event list screen through Robolectric: the first page's rows, the state labels and
 * their colours, more rows loaded by scrolling to the end, opening a row's detail, switching
 * filters and the first back press. Each filter change swaps in a new RecyclerView, so the tests
 * wait on the view's identity before reading rows. After answerAll(204, null), the next filter is
 * expected to end in the request-error toast.
 */
package me.meia.meiaxz;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import java.io.IOException;

import me.meia.meiaxz.entity.ActionData;
import me.meia.meiaxz.ui.ActionDetailActivity;
import me.meia.meiaxz.ui.ActionListActivity;
import meia.me.meiaxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

/** The event list: rows with their state, the filter, paging to the end and opening an event. */
public class EventListTest extends AppTestBase {

    /**
     * Reads the colour the state label is drawn in, which tells ongoing rows (theme colour) from
     * not-begun ones (gray).
     */
    private static int color(TextView view) {
        return view.getCurrentTextColor();
    }

    @Test
    public void listPagesToTheEndAndOpensAnEvent() {
        ActionListActivity activity = openEventList();
        RecyclerView list = loadedList(activity, R.id.recyclerview);
        assertEquals("6 events and the footer", 7, list.getAdapter().getItemCount());
        assertEquals("2019移动开发者大会", rowText(list, 0, R.id.action_item_title));
        assertEquals("2019-05-18 09:00:00", rowText(list, 0, R.id.action_item_time));
        assertEquals("已结束", rowText(list, 0, R.id.action_item_state));
        assertEquals("进行中", rowText(list, 3, R.id.action_item_state));
        TextView ongoing = (TextView) row(list, 3).findViewById(R.id.action_item_state);
        assertEquals(activity.getResources().getColor(R.color.appTheme), color(ongoing));

        scrollToEnd(list);
        // Scrolling to the end loads the next page. A count of 10 is 9 events plus the footer,
        // which now says no more data is left.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        TextView notBegun = (TextView) row(list, 8).findViewById(R.id.action_item_state);
        assertEquals("未开始", notBegun.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.gray_c), color(notBegun));
        assertEquals("没有更多数据了", rowText(list, 9, R.id.rv_with_footer_loading_end));

        row(list, 8).performClick();
        ActionDetailActivity detail = next(activity, ActionDetailActivity.class);
        // Row 8 is the ninth event, so the detail receives the event with id 9 in its serializable
        // extra.
        assertEquals("9", ((ActionData.DataBean) detail.getIntent().getSerializableExtra("actionData")).getId());
    }

    @Test
    public void filterPutsAFreshListInPlace() throws IOException {
        ActionListActivity activity = openEventList();
        RecyclerView all = loadedList(activity, R.id.recyclerview);
        activity.findViewById(R.id.rb_activity_over).performClick();
        // The same identity check as for the ongoing filter: the ended list is read only after its
        // new RecyclerView has replaced the full one.
        waitFor(() -> activity.findViewById(R.id.recyclerview) != all);
        RecyclerView ended = loadedList(activity, R.id.recyclerview);
        assertEquals("3 ended events and the footer", 4, ended.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals("已结束", rowText(ended, i, R.id.action_item_state));
        }
        activity.findViewById(R.id.rb_activity_ongoing).performClick();
        waitFor(() -> activity.findViewById(R.id.recyclerview) != ended);
        RecyclerView ongoing = loadedList(activity, R.id.recyclerview);
        assertNotSame(ended, ongoing);
        assertEquals("全球开发者大会", rowText(ongoing, 0, R.id.action_item_title));
        // Once every answer is an empty 204, switching back to ended is expected to end in the
        // request-error toast instead of a list.
        answerAll(204, null);
        activity.findViewById(R.id.rb_activity_over).performClick();
        waitFor(() -> "请求异常，请稍后再试！".equals(lastToast()));
    }

    @Test
    public void firstBackOnlyWarns() {
        ActionListActivity activity = openEventList();
        activity.onBackPressed();
        assertEquals("再按一次退出应用", lastToast());
        assertFalse(activity.isFinishing());
    }
}
