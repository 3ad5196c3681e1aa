/*
 * Handles the server reply to a sign-in request made from CaptureActivity, dismissing the progress
 * dialog first on every path. Code 0 shows the person's details in a non-cancelable dialog whose
 * confirm button, via SignConfirmClickListener, clears the phone field and restarts the preview.
 * Code 1, an empty body, an unsuccessful response or a network failure each toast a message and
 * call restartPreviewDelayed so scanning resumes.
 */
package me.meia.meiaxz.ui;

import android.widget.Toast;

import retrofit.Response;
import retrofit.Retrofit;

import me.meia.meiaxz.util.DebugLog;
import me.meia.meiaxz.entity.SignResult;
import me.meia.meiaxz.widget.ToastHelper;

class CaptureSignCallback implements retrofit.Callback<SignResult> {
    final CaptureActivity activity;

    CaptureSignCallback(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<SignResult> response, Retrofit ignored) {
        activity.progressDialog.dismiss();
        if (response.isSuccess()) {
            SignResult result = response.body();
            if (result != null) {
                // Codes other than 0 and 1 show nothing and do not restart the preview.
                switch (result.getCode()) {
                    case 0:
                        // 签到详情展示
                        final SignResult.DataBean signData = result.getData();
                        DebugLog.debug("CaptureActivity", "signData = " + signData);
                        // setCancelable(false) keeps the dialog up until the confirm button is
                        // pressed, and on this path nothing else restarts the preview.
                        new com.renbezo.alertdialog.AlertDialogBuilder(activity, true)
                                .build()
                                .setTitle("签到信息")
                                .setMessage("活动：" + signData.getActivity() + "\n姓名：" + signData.getName()
                                        + "\n号码：" + signData.getPhone() + "\n职位：" + signData.getPosition() + "\n")
                                .setCancelable(false).setPositiveButton("确认签到", new SignConfirmClickListener(this))
                                .show();

                        break;

                    case 1:
                        Toast.makeText(activity.getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
                        activity.restartPreviewDelayed();
                        break;

                }

            } else {
                Toast.makeText(activity.getApplicationContext(), "请求异常，请稍后再试！", Toast.LENGTH_SHORT).show();
                activity.restartPreviewDelayed();
            }

        } else {
            Toast.makeText(activity.getApplicationContext(), "请求异常，请稍后再试！", Toast.LENGTH_SHORT).show();
            activity.restartPreviewDelayed();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        activity.progressDialog.dismiss();
        ToastHelper.makeText(activity.getApplicationContext(), "请求异常，请稍后再试！").show();
        activity.restartPreviewDelayed();
    }
}
