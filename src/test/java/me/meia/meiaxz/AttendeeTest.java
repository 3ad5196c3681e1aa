/*
 * Follows event 4's detail into its attendee list and checks row texts, sign colours, paging to
 * the end footer, the signed and unsigned filters, one attendee's detail, the empty view of an
 * event without attendees, and the error toast when answers have no body. Each test logs in again
 * through EventDetailTest.openEvent4 or openEventList against the server that AppTestBase starts
 * fresh per test.
 */
package me.meia.meiaxz;

import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import me.meia.meiaxz.ui.ActionDetailActivity;
import me.meia.meiaxz.ui.ActionListActivity;
import me.meia.meiaxz.ui.UserDetailActivity;
import me.meia.meiaxz.ui.UserListActivity;
import meia.me.meiaxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The attendee list of an event's detail: rows, paging, filters, one attendee's detail, no attendees, answers without body. */
public class AttendeeTest extends AppTestBase {

    /**
     * Clicks list management on the detail, requires the next activity to be UserListActivity, and
     * checks that the event id arrived as the "actionId" extra.
     */
    private static UserListActivity openAttendees(ActionDetailActivity detail, String eventId) {
        detail.findViewById(R.id.ll_list_management).performClick();
        UserListActivity users = next(detail, UserListActivity.class);
        assertEquals(eventId, users.getIntent().getStringExtra("actionId"));
        return users;
    }

    /** Waits for the first page of a fresh list and returns its RecyclerView. */
    private static RecyclerView attendeeList(UserListActivity users) {
        // Idling first runs work posted by a click just made, so loadedList looks at the list that
        // click puts in place.
        shadowOf(Looper.getMainLooper()).idle();
        return loadedList(users, R.id.recyclerview);
    }

    @Test
    public void listShowsAttendeesInPagesWithTheirSignState() {
        UserListActivity users = openAttendees(EventDetailTest.openEvent4(), "4");
        RecyclerView rows = attendeeList(users);
        assertEquals(7, rows.getAdapter().getItemCount()); // 6 attendees and the loading footer
        assertEquals("吴刚", rowText(rows, 0, R.id.user_item_name));
        assertEquals("南山智能", rowText(rows, 0, R.id.user_item_company));
        assertEquals("13800134001", rowText(rows, 0, R.id.user_item_phone));
        // Row 0 is expected unsigned in red_e and row 1 signed in gray_c.
        String[] signs = {"未签到", "已签到"};
        int[] colours = {R.color.red_e, R.color.gray_c};
        for (int i = 0; i < 2; i++) {
            TextView sign = row(rows, i).findViewById(R.id.user_item_sign);
            assertEquals(signs[i], sign.getText().toString());
            assertEquals(ContextCompat.getColor(users, colours[i]), sign.getCurrentTextColor());
        }

        row(rows, 0);
        scrollToEnd(rows);
        // Scrolling to the end fetches the second page: 2 more attendees, 8 in all, and the footer
        // turns into the end row.
        waitFor(() -> rows.getAdapter().getItemCount() == 9); // 8 attendees and the end footer
        assertEquals("沈洁", rowText(rows, 7, R.id.user_item_name));
        assertEquals("没有更多数据了", rowText(rows, 8, R.id.rv_with_footer_loading_end));
    }

    @Test
    public void filtersPutAFreshListInPlace() {
        UserListActivity users = openAttendees(EventDetailTest.openEvent4(), "4");
        attendeeList(users);
        String[] signs = {"已签到", "未签到"};
        // Signed gives 3 rows and unsigned 5; 3 + 5 = 8 is the event's full count, and each
        // filtered list ends with the end footer.
        int[] buttons = {R.id.rb_have_sign, R.id.rb_no_sign}, counts = {3, 5};
        for (int f = 0; f < buttons.length; f++) {
            users.findViewById(buttons[f]).performClick();
            RecyclerView rows = attendeeList(users);
            assertEquals(counts[f] + 1, rows.getAdapter().getItemCount()); // and the end footer
            for (int i = 0; i < counts[f]; i++) assertEquals(signs[f], rowText(rows, i, R.id.user_item_sign));
        }
        users.findViewById(R.id.rb_sign_all).performClick();
        assertEquals(7, attendeeList(users).getAdapter().getItemCount()); // first page again
    }

    @Test
    public void tappingAnAttendeeShowsTheirDetail() {
        UserListActivity users = openAttendees(EventDetailTest.openEvent4(), "4");
        // Row 1 is the signed attendee whose action user id is expected to be 402.
        row(attendeeList(users), 1).performClick();
        UserDetailActivity detail = next(users, UserDetailActivity.class);
        assertEquals("402", detail.getIntent().getStringExtra("actionUserId"));
        // The detail fills in after its answer comes, so the test waits until the name is set.
        waitFor(() -> !text(detail, R.id.tv_user_name).isEmpty());
        int[] views = {R.id.title, R.id.tv_user_name, R.id.tv_user_sex, R.id.tv_user_phone, R.id.tv_user_email,
                R.id.tv_user_position, R.id.tv_user_company, R.id.tv_user_city};
        // The title shows the attendee's name as well, hence the name twice.
        String[] shown = {"郑丽", "郑丽", "女", "13800134002", "zhengli@example.com", "市场经理", "鹏城信息", "广州"};
        for (int i = 0; i < views.length; i++) assertEquals(shown[i], text(detail, views[i]));
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void answersWithoutBodyShowTheRequestError() throws IOException {
        UserListActivity users = openAttendees(EventDetailTest.openEvent4(), "4");
        RecyclerView rows = attendeeList(users);
        // From here every request gets status 204 with no body, while the list already on screen
        // stays loaded.
        answerAll(204, null);
        row(rows, 1).performClick();
        next(users, UserDetailActivity.class);
        // Opening the detail makes one request, which yields the first toast; the filter click's
        // request then yields the second, and the second toast's text is the one checked.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        users.findViewById(R.id.rb_have_sign).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("请求异常，请稍后再试！", lastToast());
    }

    @Test
    public void eventWithoutAttendeesShowsTheEmptyView() {
        ActionListActivity list = openEventList();
        RecyclerView events = loadedList(list, R.id.recyclerview);
        // Scrolling loads the second page of events so the row at position 8 exists; openAttendees
        // checks that it opens event id "9".
        scrollToEnd(events);
        waitFor(() -> events.getAdapter().getItemCount() == 10);
        row(events, 8).performClick();
        UserListActivity users = openAttendees(next(list, ActionDetailActivity.class), "9");
        RecyclerView rows = attendeeList(users);
        // A single row, the empty view, with no footer after it.
        assertEquals(1, rows.getAdapter().getItemCount());
        View empty = row(rows, 0);
        assertNotNull(empty.findViewById(R.id.rv_with_footer_empty_title));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.rv_with_footer_empty_icon).getVisibility());
    }
}
