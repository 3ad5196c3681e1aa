/*
 * Click listener that finishes the CooperationActivity it holds, whatever view was clicked.
 */
package me.meia.meiaxz.ui;

import android.view.View;

class CooperationBackListener implements View.OnClickListener {
    final CooperationActivity activity;

    CooperationBackListener(CooperationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
