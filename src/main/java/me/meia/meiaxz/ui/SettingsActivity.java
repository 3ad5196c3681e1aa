/*
 * Shows the settings screen and routes its taps. onCreate sets the layout, then registers this
 * activity as the click listener of four views, and onClick dispatches on the view id to finish,
 * open the about or cooperation page, or raise the logout confirmation dialog.
 */
package me.meia.meiaxz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renbezo.alertdialog.AlertDialogBuilder;

import meia.me.meiaxz.R;

/**
 * Settings: about, cooperation and logout entries; logout asks first.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.settings_about).setOnClickListener(this);
        findViewById(R.id.settings_cooperation).setOnClickListener(this);
        findViewById(R.id.settings_logout).setOnClickListener(this);
    }

    /**
     * Confirming runs SettingsLogoutClickListener; cancelling only closes the dialog.
     */
    private void confirmLogout() {
        // A new dialog is built and shown on each logout tap.
        new AlertDialogBuilder(this)
                .build()
                .setTitle("退出登录")
                .setMessage("确定退出当前账号吗？")
                .setPositiveButton("确定", new SettingsLogoutClickListener(this))
                .setNegativeButton("取消", new SettingsNoopClickListener(this))
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.settings_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.settings_cooperation:
                startActivity(new Intent(this, CooperationActivity.class));
                break;
            case R.id.settings_logout:
                confirmLogout();
                break;
            // Any other id does nothing.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        context = this;

        // This must follow setContentView, because before it findViewById finds none of these
        // views.
        initViews();
    }
}
