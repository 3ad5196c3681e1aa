/*
 * Dialog button listener that finishes the CaptureActivity whichever button was pressed, since the
 * which argument is ignored.
 */
package me.meia.meiaxz.ui;

import android.content.DialogInterface;

class CaptureExitClickListener implements DialogInterface.OnClickListener {
    final CaptureActivity activity;

    CaptureExitClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
