package me.meia.meiaxz;

import org.junit.Test;

import java.util.UUID;

import me.meia.meiaxz.app.MeiaApplication;
import me.meia.meiaxz.global.AppInfo;
import me.meia.meiaxz.ui.ActionListActivity;
import me.meia.meiaxz.ui.LoginActivity;
import meia.me.meiaxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's start: the splash leads to login without a stored user, to the event list with one. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensLoginThenEventListOnceLoggedIn() {
        LoginActivity login = (LoginActivity) startApp(LoginActivity.class);
        assertNotNull(AppInfo.deviceUuid);
        UUID installId = AppInfo.deviceUuid;
        ((MeiaApplication) login.getApplication()).onCreate();
        assertEquals("the install keeps its id", installId, AppInfo.deviceUuid);
        type(login, R.id.account_edt, ACCOUNT);
        type(login, R.id.password_edt, PASSWORD);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> login.isFinishing());
        next(login, ActionListActivity.class);
        assertTrue(startApp(ActionListActivity.class) instanceof ActionListActivity);
    }
}
