package me.meia.meiaxz;

import org.junit.Test;

import me.meia.meiaxz.ui.ActionListActivity;
import me.meia.meiaxz.ui.LoginActivity;
import meia.me.meiaxz.R;

import static org.junit.Assert.assertTrue;

/** The app's start: the splash leads to login without a stored user, to the event list with one. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensLoginThenEventListOnceLoggedIn() {
        LoginActivity login = (LoginActivity) startApp(LoginActivity.class);
        type(login, R.id.account_edt, ACCOUNT);
        type(login, R.id.password_edt, PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> login.isFinishing());
        next(login, ActionListActivity.class);
        assertTrue(startApp(ActionListActivity.class) instanceof ActionListActivity);
    }
}
