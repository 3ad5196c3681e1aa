// A stand-in for the barcode scanner library's beep manager, NOT the library itself: written for
// this app, it signals a scan with a short vibration only (the app has no sound file).
package com.barcode.scanner.android.common;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public final class BeepManager {

    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void playBeepAndVibrate() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /** Nothing is held between scans, so there is nothing to release. */
    public void close() {
    }
}
