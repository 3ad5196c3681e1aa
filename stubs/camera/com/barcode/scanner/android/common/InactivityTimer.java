// A stand-in for the barcode scanner library's inactivity timer, NOT the library itself: written
// for this app, it closes the scan screen after 5 minutes without a scan.
package com.barcode.scanner.android.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InactivityTimer implements Runnable {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InactivityTimer(Activity activity) {
        this.activity = activity;
    }

    /** Starts the 5 minutes again. */
    public void onActivity() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, INACTIVITY_DELAY_MS);
    }

    public void onResume() {
        onActivity();
    }

    public void onPause() {
        handler.removeCallbacks(this);
    }

    public void shutdown() {
        handler.removeCallbacks(this);
    }

    /** The time has run out: closes the activity. */
    @Override
    public void run() {
        activity.finish();
    }
}
