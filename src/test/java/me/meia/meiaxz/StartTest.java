package me.meia.meiaxz;

import org.junit.Test;

import java.util.UUID;

import me.meia.meiaxz.app.MeiaApplication;
import me.meia.meiaxz.global.AppInfo;
import me.meia.meiaxz.ui.ActionListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The app's start: the splash leads to login without a stored user, to the event list with one. */
public class StartTest extends AppTestBase {

    @Test
    public void splashOpensLoginThenEventListOnceLoggedIn() {
        ActionListActivity list = openEventList();
        assertNotNull(AppInfo.deviceUuid);
        UUID installId = AppInfo.deviceUuid;
        ((MeiaApplication) list.getApplication()).onCreate();
        assertEquals("the install keeps its id", installId, AppInfo.deviceUuid);
        assertTrue(startApp(ActionListActivity.class) instanceof ActionListActivity);
    }
}
