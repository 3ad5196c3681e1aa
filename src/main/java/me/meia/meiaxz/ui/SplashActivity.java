/*
 * Shows the splash layout under a white, transparent status bar, then after 1500 ms runs
 * SplashRedirectRunnable on the handler created in onCreate.
 */
package me.meia.meiaxz.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import me.meia.meiaxz.util.StatusBarUtil;

import meia.me.meiaxz.R;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarTransparent(this);

        setContentView(R.layout.activity_splash);

        new Handler().postDelayed(new SplashRedirectRunnable(this), 1500);
    }

}
