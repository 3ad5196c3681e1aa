/*
 * Checks the settings screen opened from the logged-in event list. Back returns to the list, and
 * about and cooperation each close with their own back button. Logout first shows a confirm
 * dialog: cancel keeps the user, while confirm clears the stored user, finishes both settings and
 * the list, and starts login. The list activity is kept in a field so the tests can check whether
 * it was finished.
 */
package me.meia.meiaxz;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import me.meia.meiaxz.ui.AboutUsActivity;
import me.meia.meiaxz.ui.ActionListActivity;
import me.meia.meiaxz.ui.CooperationActivity;
import me.meia.meiaxz.ui.LoginActivity;
import me.meia.meiaxz.ui.SettingsActivity;
import me.meia.meiaxz.util.UserUtil;
import meia.me.meiaxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings from the logged-in event list: open and back, logout asked first, about and cooperation. */
public class SettingsTest extends AppTestBase {
    /**
     * Set by openSettings; the logout test needs it to see that the list is finished too.
     */
    private ActionListActivity list;

    private SettingsActivity openSettings() {
        list = openEventList();
        list.findViewById(R.id.settings).performClick();
        return next(list, SettingsActivity.class);
    }

    @Test
    public void settingsButtonOpensSettingsAndBackClosesThem() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
        assertFalse(list.isFinishing());
    }

    @Test
    public void logoutAsksFirstThenClosesEverythingAndShowsLogin() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.settings_logout).performClick();
        // The latest dialog is the confirmation opened by the logout tap.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("退出登录", ((TextView) ask.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("确定退出当前账号吗？", ((TextView) ask.findViewById(R.id.txt_msg)).getText().toString());

        // Cancelling only closes the dialog: settings stay open and the stored user remains.
        ask.findViewById(R.id.btn_neg).performClick();
        assertFalse(ask.isShowing());
        assertFalse(settings.isFinishing());
        assertNotNull(UserUtil.getUserInfo(settings));

        settings.findViewById(R.id.settings_logout).performClick();
        // Tapping logout again opens a new dialog, so the latest dialog is read again instead of
        // reusing ask.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_pos).performClick();
        assertFalse(confirm.isShowing());
        assertNull(UserUtil.getUserInfo(settings));
        assertTrue(settings.isFinishing());
        assertTrue(list.isFinishing());
        next(settings, LoginActivity.class);
        // With the user gone, starting the app again is expected to give a LoginActivity.
        assertTrue(startApp(LoginActivity.class) instanceof LoginActivity);
    }

    @Test
    public void aboutAndCooperationOpenAndCloseWithBack() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.settings_about).performClick();
        Activity about = next(settings, AboutUsActivity.class);
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());

        settings.findViewById(R.id.settings_cooperation).performClick();
        Activity cooperation = next(settings, CooperationActivity.class);
        cooperation.findViewById(R.id.back).performClick();
        assertTrue(cooperation.isFinishing());
        assertFalse(settings.isFinishing());
    }
}
