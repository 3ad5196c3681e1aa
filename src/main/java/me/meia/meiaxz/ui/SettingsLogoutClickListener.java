/*
 * Logs out by removing the stored "userInfo" preference, finishing this screen, calling
 * MeiaApplication.finishAll and then opening LoginActivity.
 */
package me.meia.meiaxz.ui;

import android.content.Intent;
import android.view.View;

import me.meia.meiaxz.app.MeiaApplication;

class SettingsLogoutClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsLogoutClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.preferences.edit().remove("userInfo").commit();
        activity.finish();
        ((MeiaApplication) activity.getApplication()).finishAll();
        // startActivity still works on the finishing activity, since finish only schedules its
        // destruction.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
