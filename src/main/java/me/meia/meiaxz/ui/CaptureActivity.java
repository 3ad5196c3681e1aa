/*
 * Scans a barcode with the camera, or takes a typed phone number, and submits either one as a
 * check-in for the event id in the "actionId" extra. The camera opens only once onResume has made
 * a new CameraManager and the preview surface exists: onResume opens it at once if hasSurface is
 * already true, otherwise surfaceCreated does. initCamera creates CaptureActivityHandler and
 * computes cropRect, which are exposed with the camera manager through getters; a decoded code
 * comes back through handleDecode. onPause quits the handler and closes the camera, so every
 * resume rebuilds both.
 */
package me.meia.meiaxz.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.barcode.scanner.android.camera.CameraManager;
import com.barcode.scanner.android.common.BeepManager;
import com.barcode.scanner.android.common.InactivityTimer;
import com.google.zxing.Result;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import me.meia.meiaxz.global.AppInfo;
import me.meia.meiaxz.net.ApiClient;
import me.meia.meiaxz.net.api.CheckInService;
import me.meia.meiaxz.util.DialogUtil;
import me.meia.meiaxz.util.EncodeUtil;
import me.meia.meiaxz.util.JsonUtil;
import me.meia.meiaxz.util.KeyboardUtil;
import me.meia.meiaxz.util.DebugLog;
import me.meia.meiaxz.util.UserUtil;
import me.meia.meiaxz.zxing.CaptureActivityHandler;

import meia.me.meiaxz.R;

public final class CaptureActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener {

    private static final String TAG = "CaptureActivity";

    /**
     * Created in initCamera and set to null in onResume and onPause; it is null whenever no camera
     * session runs, so restartPreview and callers of getHandler must allow for that.
     */
    private CaptureActivityHandler handler;

    /**
     * True between surfaceCreated and surfaceDestroyed; decides whether onResume opens the camera
     * now or waits for the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;

    private CameraManager cameraManager;

    private SurfaceView surfaceView = null;

    private RelativeLayout containerLayout, cropView;
    private ImageView scanLine;
    ProgressDialog progressDialog;

    private LinearLayout scanLayout, phoneLayout;
    EditText phoneEditText;
    Button confirmButton;
    private ImageView flashView;
    private boolean flashOn = false;

    /**
     * Scan area in camera preview coordinates, set by calculateCropRect once the camera has
     * opened; null before that.
     */
    private Rect cropRect = null;

    private void initCamera(SurfaceHolder surfaceHolder) {
        // A null holder is refused outright, and an already open camera makes this return early,
        // so a late surfaceCreated after onResume cannot open the driver twice.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // onResume nulls the handler first, so each camera session gets a new handler bound to
            // the new CameraManager.
            if (handler == null) {
                handler = new CaptureActivityHandler(this, cameraManager, 768);
            }

            //通过控件的坐标和尺寸计算扫描区域的坐标和尺寸
            calculateCropRect();
        } catch (IOException ioe) {
            // An I/O failure and any other runtime failure both end in the same camera error
            // dialog.
            Log.w(TAG, ioe);
            showCameraError();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            showCameraError();
        }
    }

    /**
     * key picks how the attendee is identified: "orderid" with the scanned text from handleDecode,
     * or "phoneNumber" with the typed number from the confirm button; all other fields are the
     * same for both.
     */
    private void submitCheckin(String key, String value){
        String actionId = getIntent().getStringExtra("actionId");
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserUtil.getUserId(this));
        params.put("courseid", actionId);
        params.put("action", "checkin");
        params.put(key, value);
        params.put("udid", AppInfo.deviceUuid.toString());
        params.put("source", "android");
        String data = EncodeUtil.encode(JsonUtil.toJson(params));
        DebugLog.debug("CaptureActivity", "data=" + data);
        // The loading dialog is shown before the asynchronous call is queued; nothing in this
        // class dismisses it.
        progressDialog.show();

        ApiClient.create(CheckInService.class).checkIn(data).enqueue(new CaptureSignCallback(this));

    }

    private void bindViews() {
        findViewById(R.id.zxing_iv_back).setOnClickListener(this);

        findViewById(R.id.zxing_btn_phone_sign).setOnClickListener(this);
        findViewById(R.id.zxing_btn_scan_sign).setOnClickListener(this);
        flashView = findViewById(R.id.zxing_iv_flash);
        flashView.setOnClickListener(this);

        scanLayout = findViewById(R.id.zxing_ll_capture_scan);
        phoneLayout = findViewById(R.id.zxing_ll_capture_phone);

        phoneEditText = findViewById(R.id.zxing_edt_phone);
        confirmButton = findViewById(R.id.zxing_btn_confirm);
        confirmButton.setOnClickListener(this);
        // The confirm button starts disabled; PhoneTextWatcher, added below and given this
        // activity, is what watches edits to the phone field.
        confirmButton.setEnabled(false);

        phoneEditText.addTextChangedListener(new PhoneTextWatcher(this));
    }

    final void restartPreview(){
        // Does nothing while no handler exists, e.g. after onPause or before the camera has
        // opened.
        if (handler != null) {
            handler.restartPreviewAndDecode();
        }
    }

    final void restartPreviewDelayed() {
        // Waits 2500 ms before CaptureRestartRunnable runs; new Handler() binds to the calling
        // thread's looper, so this has to be called from a thread that has one.
        new Handler().postDelayed(new CaptureRestartRunnable(this), 2500);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        progressDialog = DialogUtil.createLoadingDialog(this);

        setContentView(R.layout.activity_capture);

        surfaceView = findViewById(R.id.capture_preview);
        containerLayout = findViewById(R.id.capture_container);
        cropView = findViewById(R.id.capture_crop_view);
        scanLine = findViewById(R.id.capture_scan_line);

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // Moves the scan line from the top of its parent down to 90 percent of the parent's height
        // over 4500 ms, then jumps back and repeats without end.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.9f
        );
        animation.setDuration(4500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);

        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new CameraManager on every resume, because onPause closed the driver of the previous
        // one.
        cameraManager = new CameraManager(getApplication());

        // Drops any old handler so initCamera builds a fresh one for the new CameraManager.
        handler = null;

        if (hasSurface) {
            // The surface still exists, so init the camera here.
            initCamera(surfaceView.getHolder());
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceView.getHolder().addCallback(this);
        }

        Log.i(TAG, "----onResume----");

        inactivityTimer.onResume();

    }

    @Override
    protected void onPause() {
        // The handler is quit and dropped before the camera driver closes, matching the rebuild
        // order in onResume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // Without a surface, the callback added in onResume is still pending and is removed; with
        // a surface it stays registered so surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * A barcode has been decoded; submits the check-in with its text.
     *
     * @param rawResult The contents of the barcode.
     * @param bundle    The extras
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        // Resets the inactivity timer and plays the beep and vibration before the network call is
        // queued.
        inactivityTimer.onActivity();

        beepManager.playBeepAndVibrate();

        submitCheckin("orderid", rawResult.getText());
    }

    private void showCameraError() {

        // No dialog is shown once the activity is finishing; both the OK button and cancelling go
        // to listeners that are given this activity.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage("Camera error");

            builder.setPositiveButton("OK", new CaptureExitClickListener(this));

            builder.setOnCancelListener(new CaptureCancelListener(this));
            builder.show();
        }
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Maps the crop view from screen space into preview space; x and width scale by the preview's
     * y size over the container width, and y and height by its x size over the container height.
     * E.g. a 720x1280 container, preview 1920x1080, crop at 120,300 sized 480x480 gives x=180,
     * y=450, width=height=720, so Rect(180,450,900,1170).
     */
    private void calculateCropRect() {

        int previewHeight = cameraManager.getCameraResolution().y;
        int previewWidth = cameraManager.getCameraResolution().x;

        int[] cropViewLocation = new int[2];
        cropView.getLocationInWindow(cropViewLocation);

        // 取焦点位置
        int cropLeft = cropViewLocation[0];
        int cropTop = cropViewLocation[1];
        // 减去顶部栏高度
        cropTop -= getStatusBarHeight();

        int cropWidth = cropView.getWidth();
        int cropHeight = cropView.getHeight();

        // 获取容器宽高
        int containerWidth = containerLayout.getWidth();
        int containerHeight = containerLayout.getHeight();

        // Integer arithmetic multiplies before dividing and truncates, so each value rounds down.
        int x = cropLeft * previewHeight / containerWidth;
        int y = cropTop * previewWidth / containerHeight;

        int width = cropWidth * previewHeight / containerWidth;
        int height = cropHeight * previewWidth / containerHeight;

        // 计算焦点的单位位置
        cropRect = new Rect(x, y, x + width, y + height);
    }

    /*
     * 获取顶部状态栏的高度
     * */
    private int getStatusBarHeight() {
        // Looks up the framework's internal status_bar_height dimension id by reflection and
        // converts it to pixels; any failure is printed and 0 is returned.
        Class<?> c;
        Object obj;
        Field field;
        int x;
        int statusBarHeight = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    public Rect getCropRect() {
        // Null until calculateCropRect has run in a successful initCamera.
        return cropRect;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; initCamera then throws IllegalStateException for it.
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // hasSurface keeps a repeated surfaceCreated from opening the camera again.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag; the camera itself is closed in onPause.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.zxing_iv_back) {
            finish();
        } else if (v.getId() == R.id.zxing_btn_phone_sign){
            scanLayout.setVisibility(View.INVISIBLE);
            phoneLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.zxing_btn_scan_sign) {
            KeyboardUtil.hideSoftInput(this);
            phoneLayout.setVisibility(View.INVISIBLE);
            scanLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.zxing_iv_flash) {
            // flashOn starts false and flips on each tap to choose the icon, while
            // cameraManager.toggleFlash switches the flash itself.
            if (!flashOn) {
                flashOn = true;
                flashView.setImageResource(R.drawable.icon_flash_pre);
            } else {
                flashOn = false;
                flashView.setImageResource(R.drawable.icon_flash);
            }
            cameraManager.toggleFlash();
        } else if (v.getId() == R.id.zxing_btn_confirm) {
            KeyboardUtil.hideSoftInput(this);
            // The number is trimmed, so leading and trailing spaces are not sent.
            submitCheckin("phoneNumber", phoneEditText.getText().toString().trim());
        }
    }
}
