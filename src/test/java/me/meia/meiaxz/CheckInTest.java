/*
 * Drives check-in end to end: it logs in, opens event 4's detail, starts the scanner and feeds its
 * camera frames drawn here, then checks dialogs, toasts and the detail's sign counts. DeviceCamera
 * replaces Camera.open, so a test can reach the opened camera or make opening fail; its static
 * fields are reset before every test. openScanner must come first in each test, since it sets
 * detail and creates the preview surface that showCode's frames and the camera checks rely on.
 */
package me.meia.meiaxz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;
import java.util.Arrays;

import me.meia.meiaxz.ui.ActionDetailActivity;
import me.meia.meiaxz.ui.CaptureActivity;
import meia.me.meiaxz.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Check-in by ticket code and by phone, from the app's start through event 4's detail to the scanner. */
@Config(shadows = CheckInTest.DeviceCamera.class)
public class CheckInTest extends AppTestBase {

    /** The phone's camera: keeps the one opened; cannot be opened while broken. */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * The camera last returned by open(); tests read its parameters and feed its preview
         * callback. It is static, so resetCamera clears it.
         */
        static Camera opened;
        static boolean broken;

        @Implementation
        protected static Camera open() {
            // While broken is set, opening fails with an exception and no camera is kept.
            if (broken) throw new RuntimeException("camera in use");
            return opened = ShadowCamera.open();
        }
    }

    private ActionDetailActivity detail;

    /**
     * Static camera state outlives a test, so it is cleared here together with ShadowCamera's
     * camera info.
     */
    @Before
    public void resetCamera() {
        DeviceCamera.opened = null;
        DeviceCamera.broken = false;
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void ticketCodeChecksInOnceThenScanningGoesOn() throws Exception {
        CaptureActivity capture = openScanner();
        // Waiting for 3 signed first makes the later count of 4 the effect of this test's
        // check-in.
        waitFor(() -> "3".equals(text(detail, R.id.tv_detail_have_sign)));
        // A valid ticket for event 4 brings up a sign dialog that cannot be cancelled and names
        // the attendee.
        showCode(capture, "T4001");
        Dialog dialog = signDialog();
        assertEquals("签到信息", text(dialog, R.id.txt_title));
        assertEquals("活动：全球开发者大会\n姓名：吴刚\n号码：13800134001\n职位：技术总监\n", text(dialog, R.id.txt_msg));
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btn_pos).performClick();
        assertFalse(dialog.isShowing());

        // The same ticket again is refused with a toast instead of a dialog.
        showCode(capture, "T4001");
        waitFor(() -> "该参会人已签到，请勿重复签到".equals(lastToast()));
        // Not asked for before 2.5 s: this frame is dropped, so T4003 stays unchecked.
        idleFor(2400);
        showCode(capture, "T4003");
        idleFor(100);
        // 2400 + 100 = 2500 ms have now passed, so this frame is read; T0000 belongs to no
        // attendee of the event.
        showCode(capture, "T0000");
        waitFor(() -> "该活动没有此参会人".equals(lastToast()));

        // A new detail screen reloads the counts: 3 signed plus T4001 make 4 of 8, with 4
        // unsigned; a scanned T4003 would have made 5.
        ActionDetailActivity fresh = Robolectric.buildActivity(ActionDetailActivity.class, detail.getIntent()).setup().get();
        waitFor(() -> "4".equals(text(fresh, R.id.tv_detail_have_sign)));
        assertEquals("8", text(fresh, R.id.tv_detail_all_sign));
        assertEquals("4", text(fresh, R.id.tv_detail_no_sign));
    }

    @Test
    public void phoneFormSubmitsTheNumber() {
        CaptureActivity capture = openScanner();
        View scan = capture.findViewById(R.id.zxing_ll_capture_scan), form = capture.findViewById(R.id.zxing_ll_capture_phone);
        View confirm = capture.findViewById(R.id.zxing_btn_confirm);
        capture.findViewById(R.id.zxing_btn_phone_sign).performClick();
        assertTrue(form.isShown() && !scan.isShown());
        capture.findViewById(R.id.zxing_btn_scan_sign).performClick();
        assertTrue(scan.isShown() && !form.isShown());
        capture.findViewById(R.id.zxing_btn_phone_sign).performClick();
        // Confirm stays disabled while the field is empty, and blanks alone count as empty.
        assertFalse(confirm.isEnabled());
        type(capture, R.id.zxing_edt_phone, "  ");
        assertFalse(confirm.isEnabled());
        type(capture, R.id.zxing_edt_phone, "13800134003");
        assertTrue(confirm.isEnabled());

        confirm.performClick();
        Dialog dialog = signDialog();
        assertEquals("活动：全球开发者大会\n姓名：冯强\n号码：13800134003\n职位：分析师\n", text(dialog, R.id.txt_msg));
        dialog.findViewById(R.id.btn_pos).performClick();
        // Confirming the dialog empties the phone field for the next attendee.
        assertEquals("", text(capture, R.id.zxing_edt_phone));
    }

    @Test
    public void flashTogglesTorchAndBackCloses() {
        CaptureActivity capture = openScanner();
        ImageView flash = capture.findViewById(R.id.zxing_iv_flash);
        // Each click flips both the icon and the camera's flash mode, torch on and off.
        flash.performClick();
        assertEquals(R.drawable.icon_flash_pre, shadowOf(flash.getDrawable()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, DeviceCamera.opened.getParameters().getFlashMode());
        flash.performClick();
        assertEquals(R.drawable.icon_flash, shadowOf(flash.getDrawable()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, DeviceCamera.opened.getParameters().getFlashMode());
        capture.findViewById(R.id.zxing_iv_back).performClick();
        assertTrue(capture.isFinishing());
    }

    @Test
    public void cameraThatCannotOpenShowsErrorWhoseOkCloses() {
        // Opening the camera now throws, which leads to the "Camera error" alert; idleFor(0) runs
        // what the OK click posted.
        DeviceCamera.broken = true;
        CaptureActivity capture = openScanner();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Camera error", shadowOf(error).getMessage().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(capture.isFinishing());
    }

    /** Logs in, opens ongoing event 4 from the list, then its scanner, and creates the surface. */
    private CaptureActivity openScanner() {
        detail = EventDetailTest.openEvent4();
        detail.findViewById(R.id.img_sign).performClick();
        CaptureActivity capture = next(detail, CaptureActivity.class);
        ShadowSurfaceView.FakeSurfaceHolder holder =
                shadowOf((SurfaceView) capture.findViewById(R.id.capture_preview)).getFakeSurfaceHolder();
        // The fake holder does not call its callbacks itself, so surfaceCreated is run by hand;
        // DeviceCamera.opened is set only after this.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return capture;
    }

    /** Hands the camera an NV21 landscape frame with the code as a QR code amid the (portrait) crop rect. */
    private static void showCode(CaptureActivity capture, String code) throws Exception {
        Point size = capture.getCameraManager().getCameraResolution();
        // NV21 holds width × height luma bytes and half as many chroma bytes, e.g. 1920 × 1080
        // gives 3,110,400; filling with 255 makes the luma white.
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        Rect crop = capture.getCropRect();
        // 90% of the crop rect's shorter side, e.g. a 600 × 500 crop gives a 450-pixel code.
        int side = Math.min(crop.width(), crop.height()) * 9 / 10;
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side);
        for (int row = 0; row < side; row++) {
            for (int col = 0; col < side; col++) {
                if (qr.get(col, row)) { // portrait (x, y) is landscape (y, height - 1 - x)
                    int x = crop.centerX() - side / 2 + col, y = crop.centerY() - side / 2 + row;
                    // This is the inverse of CaptureActivityHandler.run's quarter turn: with a
                    // 1920 × 1080 frame, portrait (0, 0) lands at landscape (0, 1079), index 1079
                    // × 1920 = 2,071,680.
                    frame[y + (size.y - 1 - x) * size.x] = 0;
                }
            }
        }
        // Hands the frame to the preview callback the scanner set on the camera, as a real preview
        // frame would be.
        shadowOf(DeviceCamera.opened).invokePreviewCallback(frame);
    }

    /** Waits for the AlertDialogBuilder dialog (not the loading one). */
    private static Dialog signDialog() {
        // Only the sign dialog has txt_title, so the loading dialog shown meanwhile does not end
        // the wait.
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txt_title) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Advances the main looper's clock by this much, running delayed messages that fall due within
     * it.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
