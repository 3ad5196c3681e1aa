/*
 * Click listener that finishes the UserDetailActivity it holds, regardless of which view triggered
 * it.
 */
package me.meia.meiaxz.ui;

import android.view.View;

class UserDetailBackListener implements View.OnClickListener {
    final UserDetailActivity activity;

    UserDetailBackListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
