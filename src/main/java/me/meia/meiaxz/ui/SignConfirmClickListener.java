/*
 * Confirm button handler for the sign-in details dialog: it clears the CaptureActivity phone field
 * and restarts the preview for the next sign-in.
 */
package me.meia.meiaxz.ui;

import android.view.View;

class SignConfirmClickListener implements View.OnClickListener {
    final CaptureSignCallback callback;

    SignConfirmClickListener(CaptureSignCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.phoneEditText.setText("");
        callback.activity.restartPreview();
    }
}
