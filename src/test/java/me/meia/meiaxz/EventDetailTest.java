/*
 * Drives an event's detail screen in Robolectric. openEvent4 reaches it through the event list's
 * ongoing filter, and both tests then check what the screen shows and which screens its entries
 * start. Started intents and the loaded URL are read from Robolectric shadows. The web page's
 * title and progress are fed by calling its WebChromeClient directly, so no page has to load.
 */
package me.meia.meiaxz;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;

import me.meia.meiaxz.ui.ActionDetailActivity;
import me.meia.meiaxz.ui.ActionListActivity;
import me.meia.meiaxz.ui.CaptureActivity;
import me.meia.meiaxz.ui.UserListActivity;
import me.meia.meiaxz.ui.WebActivity;
import meia.me.meiaxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An event's detail with its counts, and its entries: web page, attendee list and check-in. */
public class EventDetailTest extends AppTestBase {

    /** Opens event 4 (ongoing) from the event list. */
    public static ActionDetailActivity openEvent4() {
        ActionListActivity activity = openEventList();
        RecyclerView all = loadedList(activity, R.id.recyclerview);
        activity.findViewById(R.id.rb_activity_ongoing).performClick();
        // The filter puts a new RecyclerView in place, so the test waits until the view under that
        // id is no longer the first one; only then is the ongoing list the one on screen.
        waitFor(() -> activity.findViewById(R.id.recyclerview) != all);
        row(loadedList(activity, R.id.recyclerview), 0).performClick();
        return next(activity, ActionDetailActivity.class);
    }

    @Test
    public void detailShowsTheEventAndItsCounts() {
        ActionDetailActivity detail = openEvent4();
        assertEquals("全球开发者大会", text(detail, R.id.tv_detail_title));
        assertEquals("时间：2020-01-01 09:00至2099-12-31 18:00", text(detail, R.id.tv_detail_time));
        assertEquals("地址：深圳", text(detail, R.id.tv_detail_address));
        // The total count arrives after the screen is built, so the test waits on it before
        // reading the other two counts; 3 checked in plus 5 not checked in make the total of 8.
        waitFor(() -> text(detail, R.id.tv_detail_all_sign).equals("8"));
        assertEquals("3", text(detail, R.id.tv_detail_have_sign));
        assertEquals("5", text(detail, R.id.tv_detail_no_sign));
        detail.findViewById(R.id.img_detail_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void entriesOpenTheWebPageTheAttendeesAndCheckIn() {
        ActionDetailActivity detail = openEvent4();
        detail.findViewById(R.id.ll_list_management).performClick();
        assertEquals("4", startedFrom(detail, UserListActivity.class).getStringExtra("actionId"));
        detail.findViewById(R.id.img_sign).performClick();
        assertEquals("4", startedFrom(detail, CaptureActivity.class).getStringExtra("actionId"));

        detail.findViewById(R.id.ll_action_detail).performClick();
        WebActivity web = next(detail, WebActivity.class);
        WebView webView = (WebView) web.findViewById(R.id.webview);
        assertEquals("http://www.eventhub.example/activity/4", shadowOf(webView).getLastLoadedUrl());
        // Calling the chrome client by hand sets the page title and then full progress, 100, which
        // is expected to hide the progress bar.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "活动主页");
        assertEquals("活动主页", text(web, R.id.title));
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, web.findViewById(R.id.pb).getVisibility());
        web.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());
    }

    /**
     * Takes the next started intent from the detail's shadow, so successive calls consume starts
     * in order. Comparing the component's class name fails the test if a different screen was
     * started.
     */
    private static Intent startedFrom(ActionDetailActivity detail, Class<?> expected) {
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
