/*
 * Base for the app's screens: on create it tints the status bar with the theme colour and opens
 * the private "config" SharedPreferences for subclasses to use.
 */
package me.meia.meiaxz.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import me.meia.meiaxz.util.StatusBarUtil;

import meia.me.meiaxz.R;

public abstract class BaseActivity extends FragmentActivity {

    protected Context context;
    protected SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.appTheme);
        preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
    }

}
