/*
 * Dialog cancel listener that finishes the CaptureActivity, so cancelling the dialog also leaves
 * the capture screen.
 */
package me.meia.meiaxz.ui;

import android.content.DialogInterface;

class CaptureCancelListener implements DialogInterface.OnCancelListener {
    final CaptureActivity activity;

    CaptureCancelListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
