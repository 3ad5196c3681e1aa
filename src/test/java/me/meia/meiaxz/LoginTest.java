/*
 * Exercises the login screen in three parts: checks made on the device before any request, the
 * server's answers for unknown, disabled and wrong-password accounts or a stopped server, and the
 * icon on the account field. submit fills both fields and taps login. The local checks take the
 * absence of any dialog to mean no request was sent. openLogin rebuilds the activity before each
 * test.
 */
package me.meia.meiaxz;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import me.meia.meiaxz.ui.LoginActivity;
import me.meia.meiaxz.util.UserUtil;
import meia.me.meiaxz.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen's local checks, the server's answers and the account field's icon. */
public class LoginTest extends AppTestBase {
    /**
     * Set afresh by openLogin before every test, so typed text and focus do not carry over between
     * tests.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        login = (LoginActivity) startApp(LoginActivity.class);
    }

    private void submit(String account, String password) {
        type(login, R.id.account_edt, account);
        type(login, R.id.password_edt, password);
        login.findViewById(R.id.login_btn).performClick();
    }

    private void assertRejectedLocally(String account, String password, String message) {
        submit(account, password);
        assertEquals(message, lastToast());
        assertNull("no request is sent", ShadowDialog.getLatestDialog());
    }

    @Test
    public void localChecksSendNoRequest() {
        assertRejectedLocally("", PASSWORD, "请输入登录账号!");
        assertRejectedLocally("admin", PASSWORD, "输入账号不符合规范！");
        assertRejectedLocally("13900000001", "", "输入密码错误!");
        // A five-character password is refused locally with the same message as an empty one.
        assertRejectedLocally(ACCOUNT, "12345", "输入密码错误!");
    }

    private void assertServerAnswer(String account, String password, String message) {
        submit(account, password);
        waitFor(() -> message.equals(lastToast()));
        assertFalse(login.isFinishing());
        // After any refusal the screen stays open and no user info is stored.
        assertNull(UserUtil.getUserInfo(login));
    }

    @Test
    public void serverAnswersShowTheirMessages() throws IOException {
        assertServerAnswer("nobody@example.com", PASSWORD, "用户不存在！");
        assertServerAnswer("off@example.com", "654321", "用户已禁用！");
        // The custom fields hold their EditText under the edittext id. Focus is moved to the
        // account field first, so the wrong-password answer can be seen moving focus back to the
        // password.
        View password = login.findViewById(R.id.password_edt).findViewById(R.id.edittext);
        login.findViewById(R.id.account_edt).findViewById(R.id.edittext).requestFocus();
        assertServerAnswer("13900000001", "wrong-password", "输入密码错误！");
        assertTrue("focus is back on the password", password.hasFocus());
        // With the server stopped the request itself fails, which is expected to show the generic
        // request-error toast.
        server.stop();
        assertServerAnswer(ACCOUNT, PASSWORD, "请求异常，请稍后再试！");
        answerAll(204, null);
        submit(ACCOUNT, PASSWORD);
        // The 204 answer carries no body. The test waits for the dialog to close and then checks
        // that the screen stayed open.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse("an answer without body logs no one in", login.isFinishing());
    }

    @Test
    public void accountIconShowsDeleteUntilValidThenSuccess() {
        View field = login.findViewById(R.id.account_edt);
        EditText edit = (EditText) field.findViewById(R.id.edittext);
        ImageView icon = (ImageView) field.findViewById(R.id.del_img);
        // admin@meia is not a valid account, so the icon shows the delete image and clears the
        // field when tapped.
        edit.setText("admin@meia");
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.login_input_del_img, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        assertEquals("", edit.getText().toString());
        assertEquals(View.INVISIBLE, icon.getVisibility());
        edit.setText("admin@meia");
        // Going through an invalid value and then a valid account switches the icon to the success
        // image, which no longer reacts to clicks.
        edit.setText(ACCOUNT);
        assertEquals(R.drawable.icon_input_del_success, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertFalse(icon.isClickable());
    }
}
