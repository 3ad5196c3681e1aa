/*
 * Back view listener that finishes WebActivity directly, without stepping back through the page
 * history.
 */
package me.meia.meiaxz.ui;

import android.view.View;

class WebBackListener implements View.OnClickListener {
    final WebActivity activity;

    WebBackListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
