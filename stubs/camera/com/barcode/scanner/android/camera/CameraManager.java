// A stand-in for the barcode scanner library's camera manager, NOT the library itself: written for
// this app, it drives the camera device through android.hardware.Camera with just what
// CaptureActivity and its CaptureActivityHandler call.
package com.barcode.scanner.android.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager implements Camera.PreviewCallback {

    private Camera camera;
    private boolean previewing;
    /** Where the next preview frame goes, set by requestPreviewFrame; null when none is asked for. */
    private Handler previewHandler;
    private int previewMessage;

    public CameraManager(Context context) {
    }

    /**
     * Opens the back camera (once) and shows its preview on the holder's surface, upright on the
     * portrait capture screen.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No back-facing camera");
            }
            camera.setDisplayOrientation(90);
        }
        camera.setPreviewDisplay(holder);
    }

    public boolean isOpen() {
        return camera != null;
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
            previewHandler = null;
        }
    }

    /** The preview frame size in the camera's own (landscape) orientation. */
    public Point getCameraResolution() {
        Camera.Size size = camera.getParameters().getPreviewSize();
        return new Point(size.width, size.height);
    }

    /** Switches the torch on when it is off and off when it is on. */
    public void toggleFlash() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        boolean on = Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // A camera without a torch refuses the mode.
            Log.w("CameraManager", "Torch not supported", e);
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        previewHandler = null;
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Sends the next preview frame to handler as a message of the given what: arg1 the width,
     * arg2 the height, obj the frame's bytes (NV21, the luminance plane first).
     */
    public void requestPreviewFrame(Handler handler, int message) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = message;
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera device) {
        if (previewHandler != null) {
            Point size = getCameraResolution();
            previewHandler.obtainMessage(previewMessage, size.x, size.y, data).sendToTarget();
            previewHandler = null;
        }
    }
}
