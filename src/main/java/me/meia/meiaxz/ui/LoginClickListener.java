/*
 * Login button handler that hides the soft keyboard for the activity and then calls its login
 * method.
 */
package me.meia.meiaxz.ui;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        me.meia.meiaxz.util.KeyboardUtil.hideSoftInput(activity);
        activity.login();
    }
}
