package me.meia.meiaxz.zxing;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.barcode.scanner.android.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import me.meia.meiaxz.ui.CaptureActivity;

/**
 * Runs the scan on the main thread: asks the camera for a preview frame, decodes it on a
 * background thread (run()), hands a found code to CaptureActivity.handleDecode and asks for the
 * next frame after a miss. After a code is found it waits for restartPreviewAndDecode().
 */
public final class CaptureActivityHandler extends Handler implements Runnable {

    /** mode bit: one-dimensional codes. */
    private static final int MODE_ONE_D = 0x100;
    /** mode bit: QR codes. */
    private static final int MODE_QR_CODE = 0x200;

    /** A preview frame from CameraManager: arg1 width, arg2 height, obj the bytes. */
    private static final int MSG_FRAME = 1;
    /**
     * Sent from run() on the decode thread back to the main thread.
     */
    private static final int MSG_SUCCEEDED = 2;
    private static final int MSG_FAILED = 3;

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    /** Used only on the decode thread. */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Decoding runs here so the main thread is not held up by it.
     */
    private final HandlerThread decodeThread = new HandlerThread("decode");
    private final Handler decodeHandler;
    /** True from a frame request until a code is found. */
    private boolean decoding;

    /** The frame run() decodes; only one is asked for at a time. */
    private byte[] frame;
    private int frameWidth, frameHeight;
    private Rect frameCrop;

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int mode) {
        // Main looper, so handleMessage and the decoding flag stay on the main thread whatever
        // thread builds this.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;

        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        // mode is a set of bits; both can be given together.
        if ((mode & MODE_ONE_D) != 0) {
            formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED,
                    BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                    BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if ((mode & MODE_QR_CODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);

        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        // The preview must be running before the first frame is requested.
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    /** Asks for a frame to decode, unless one is already being decoded. */
    public void restartPreviewAndDecode() {
        // Cleared only on success; a miss asks again through MSG_FAILED while this stays true.
        if (!decoding) {
            decoding = true;
            cameraManager.requestPreviewFrame(this, MSG_FRAME);
        }
    }

    /** Stops the preview and the decode thread; no result is handed over afterwards. */
    public void quitSynchronously() {
        // Stopped first so no new frame is delivered while the thread winds down.
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            // Waits for a decode in progress, whose answer is removed below.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // Keeps the interrupt visible to the caller.
            Thread.currentThread().interrupt();
        }
        // null removes every pending message, so a result the decode thread sent before it stopped
        // is dropped.
        removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_FRAME:
                // Only one frame is requested at a time, so these fields are not rewritten while
                // run() reads them.
                frame = (byte[]) message.obj;
                frameWidth = message.arg1;
                frameHeight = message.arg2;
                // Taken with each frame, on the main thread, so a changed crop applies to the next
                // frame.
                frameCrop = activity.getCropRect();
                decodeHandler.post(this);
                break;
            case MSG_SUCCEEDED:
                decoding = false;
                // No extras: no picture of the code is kept.
                activity.handleDecode((Result) message.obj, new Bundle());
                break;
            case MSG_FAILED:
                // A miss leaves decoding true and asks straight away for the next frame.
                cameraManager.requestPreviewFrame(this, MSG_FRAME);
                break;
            default:
                break;
        }
    }

    /**
     * On the decode thread. The frame comes landscape; it is turned a quarter clockwise to the
     * portrait screen's orientation, in which CaptureActivity computes the crop rect, and only
     * the part inside that rect is read (all of it when the rect is null or leaves the frame).
     */
    @Override
    public void run() {
        // Width and height swap: a 640x480 frame becomes 480 wide and 640 high. Pixel (x, y) goes
        // to row x, column width - 1 - y, so (0, 0) lands at column 479 of row 0, the top right.
        int width = frameHeight;
        int height = frameWidth;
        // Only the first frameWidth * frameHeight bytes, the luminance plane, are copied; the rest
        // of the frame is left out.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < frameHeight; y++) {
            for (int x = 0; x < frameWidth; x++) {
                rotated[x * width + width - y - 1] = frame[x + y * frameWidth];
            }
        }
        Rect crop = frameCrop;
        // A crop that is empty or leaves the frame would make PlanarYUVLuminanceSource throw, so
        // the whole frame is read instead.
        if (crop == null || crop.isEmpty() || !new Rect(0, 0, width, height).contains(crop)) {
            crop = new Rect(0, 0, width, height);
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, width, height,
                crop.left, crop.top, crop.width(), crop.height(), false);
        Result result = null;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // In finally so the reader starts clean on the next frame whether or not this one
            // decoded.
            reader.reset();
        }
        if (result != null) {
            obtainMessage(MSG_SUCCEEDED, result).sendToTarget();
        } else {
            sendEmptyMessage(MSG_FAILED);
        }
    }
}
