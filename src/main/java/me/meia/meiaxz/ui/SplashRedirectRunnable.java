/*
 * When run, routes to LoginActivity if no stored user is found and to ActionListActivity
 * otherwise, then finishes the splash screen so Back does not return to it.
 */
package me.meia.meiaxz.ui;

import android.content.Intent;

import me.meia.meiaxz.util.UserUtil;
import me.meia.meiaxz.entity.UserInfo;

class SplashRedirectRunnable implements Runnable {
    final SplashActivity activity;

    SplashRedirectRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UserInfo userInfo = UserUtil.getUserInfo(activity);
        Intent intent = new Intent();
        if (userInfo == null) {
            intent.setClass(activity, LoginActivity.class);
        } else {
            intent.setClass(activity, ActionListActivity.class);
        }

        activity.startActivity(intent);
        activity.finish();
    }
}
