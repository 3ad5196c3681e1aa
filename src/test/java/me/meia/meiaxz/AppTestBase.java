package me.meia.meiaxz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import me.meia.meiaxz.ui.ActionListActivity;
import me.meia.meiaxz.ui.LoginActivity;
import me.meia.meiaxz.ui.SplashActivity;
import meia.me.meiaxz.R;
import stub.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a phone would, against a fresh stand-in server on this machine for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** An account of the stand-in server's data. */
    public static final String ACCOUNT = "admin@example.com", PASSWORD = "123456";

    protected StubServer server;
    private HttpServer other;

    @Before
    public void startServer() {
        // Each test gets its own server; the app takes its address from this property.
        server = StubServer.start(0);
        System.setProperty("meiaxz.server", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
        // other exists only in tests that called answerAll.
        if (other != null) other.stop(0);
    }

    /** Points the app at a server on this machine that gives every request this status and body (none when null). */
    public void answerAll(int status, String body) throws IOException {
        // Port 0 lets the system pick a free port, read back below with getAddress().
        other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // -1 means no body at all, which a 204 needs; 0 would mean a chunked body.
            exchange.sendResponseHeaders(status, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        other.start();
        // Replaces the stub server for the rest of the test; every later request comes here.
        System.setProperty("meiaxz.server", "http://127.0.0.1:" + other.getAddress().getPort() + "/");
    }

    /** Idles the main looper until the condition holds (answers from the server come on it). */
    public static void waitFor(Callable<Boolean> condition) {
        // Ten seconds at most. Each pass runs queued main-thread work, then sleeps 10 ms so
        // network threads can answer.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Launches the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Consumes the intent, so each started activity is returned once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, as the system would.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Starts the app at its launcher and lets the splash delay pass. */
    public static Activity startApp(Class<? extends Activity> expected) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash's delayed start must fall within these 1600 ms of looper time, or next()
        // finds no activity.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        return next(splash, expected);
    }

    /** Logs in through the real login screen, as the app's start leads there, and opens the event list. */
    public static ActionListActivity openEventList() {
        LoginActivity login = (LoginActivity) startApp(LoginActivity.class);
        type(login, R.id.account_edt, ACCOUNT);
        type(login, R.id.password_edt, PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        // The next activity is started only once login has its answer and finishes.
        waitFor(login::isFinishing);
        return next(login, ActionListActivity.class);
    }

    /** The list's rows once its first answer has come. */
    public static RecyclerView loadedList(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        // A non-empty adapter means the first answer has been bound.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Scrolls to the last row and lets the scroll settle, as a finger would. */
    public static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Two seconds of looper time let the smooth scroll end and the load-more request go out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** The row at this position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // idle lays out the list; without it the holder for that position would be null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int parentId, String text) {
        View parent = activity.findViewById(parentId);
        // The id names either the EditText itself or a container holding one with id edittext.
        EditText edit = parent instanceof EditText ? (EditText) parent : (EditText) parent.findViewById(R.id.edittext);
        edit.setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // null when no toast has been made in this test.
        return toast == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
