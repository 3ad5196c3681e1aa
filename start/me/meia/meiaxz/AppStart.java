/*
 * Runs the app under Robolectric against a StubServer and prints the visible text of each screen
 * it reaches. The splash activity is built and the main looper is advanced 1600 ms. follow then
 * builds whatever activity was started, and settle lets the server's answers arrive before print
 * walks the view tree. If the start.login property holds account:password and the screen is login,
 * it types both, taps login and follows on to the next screen.
 */
package me.meia.meiaxz;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import me.meia.meiaxz.ui.LoginActivity;
import me.meia.meiaxz.ui.SplashActivity;
import meia.me.meiaxz.R;
import stub.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (see README): runs the app in Robolectric, its host here, against the
 * stand-in server, and prints each screen it reaches. With -Dstart.login=account:password it also
 * logs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // start.port chooses the port, and 0 when unset. The server's address goes into the
        // meiaxz.server property before any activity is built.
        StubServer server = StubServer.start(Integer.getInteger("start.port", 0));
        System.setProperty("meiaxz.server", "http://127.0.0.1:" + server.port() + "/");
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            activity = follow(activity);
            settle();
            print(activity);
            String login = System.getProperty("start.login");
            // The value is split at its first colon, so the password may itself contain colons; a
            // value without a colon types nothing.
            if (activity instanceof LoginActivity && login != null && login.contains(":")) {
                AppTestBase.type(activity, R.id.account_edt, login.substring(0, login.indexOf(':')));
                AppTestBase.type(activity, R.id.password_edt, login.substring(login.indexOf(':') + 1));
                activity.findViewById(R.id.login_btn).performClick();
                // Polls for up to 300 rounds of idling and a 10 ms sleep, about 3 seconds, until
                // login has started another activity. If none starts, follow returns the login
                // screen itself.
                for (int i = 0; i < 300 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                }
                activity = follow(activity);
                settle();
                print(activity);
            }
        } finally {
            // The server is stopped even when a step throws.
            server.stop();
        }
    }

    /** Lets the screen's requests to the server come back. */
    private static void settle() throws InterruptedException {
        // 100 rounds of idling plus a 10 ms sleep give answers about a second to reach the main
        // looper and be handled.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Builds and sets up the activity named by the next started intent, passing the intent so its
     * extras reach the new screen. With no intent, the same activity is returned.
     */
    private static Activity follow(Activity from) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return from;
        try {
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(next, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // An empty field is printed by its hint in brackets, so input fields still show up in
            // the output.
            if (text.length() > 0) texts.append(" | ").append(text);
            else if (hint != null) texts.append(" | [").append(hint).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
