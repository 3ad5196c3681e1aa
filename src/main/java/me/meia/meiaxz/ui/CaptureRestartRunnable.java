/*
 * Runnable wrapping CaptureActivity.restartPreview so the restart can be scheduled to run later.
 */
package me.meia.meiaxz.ui;

class CaptureRestartRunnable implements Runnable {
    final CaptureActivity activity;

    CaptureRestartRunnable(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restartPreview();
    }
}
