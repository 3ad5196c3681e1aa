/*
 * Click listener for SettingsActivity whose onClick does nothing; the held activity is never used.
 */
package me.meia.meiaxz.ui;

import android.view.View;

class SettingsNoopClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsNoopClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 无实质意义
    }
}
