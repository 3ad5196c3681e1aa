/*
 * Turns the login reply into user feedback or a stored session, dismissing the progress dialog
 * first on every reply or failure. Code 0 serializes the returned UserInfo, stores it under the
 * "userInfo" preference key, opens ActionListActivity and finishes the login screen. Negative
 * codes each show a toast, and -5 also moves focus to the password field. An unsuccessful response
 * or empty body shows nothing, while a network failure shows the generic retry toast.
 */
package me.meia.meiaxz.ui;

import android.content.Intent;

import retrofit.Response;
import retrofit.Retrofit;

import me.meia.meiaxz.util.DebugLog;
import me.meia.meiaxz.util.SerializeUtil;
import me.meia.meiaxz.entity.LoginData;
import me.meia.meiaxz.entity.UserInfo;
import me.meia.meiaxz.widget.ToastHelper;

class LoginResultCallback implements retrofit.Callback<LoginData> {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<LoginData> response, Retrofit ignored) {
        activity.progressDialog.dismiss();
        if (response.isSuccess() && response.body() != null) {
            LoginData result = response.body();
            // Unlisted codes show nothing.
            switch (result.getCode()) {
                case -2:
                    ToastHelper.makeText(activity.context, "用户不存在！").show();
                    break;
                case -3:
                    ToastHelper.makeText(activity.context, "用户已禁用！").show();
                    break;
                case -5:
                    ToastHelper.makeText(activity.context, "输入密码错误！").show();
                    activity.passwordEdit.requestFocus();
                    break;
                case -1:
                    ToastHelper.makeText(activity.context, "请求异常，请稍后再试！").show();
                    break;

                case 0:
                    UserInfo data = result.getData();
                    DebugLog.debug("LoginActivity", "data=" + data);
                    String userInfo = SerializeUtil.serialize(data);
                    DebugLog.debug("LoginActivity", "userInfo=" + userInfo);
                    //保存用户信息
                    activity.preferences.edit().putString("userInfo", userInfo).commit();
                    activity.startActivity(new Intent(activity.context, ActionListActivity.class));
                    activity.finish();
                    break;
                case -4:
                    ToastHelper.makeText(activity.context, "服务器异常，请稍后再试！").show();
                    break;
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        activity.progressDialog.dismiss();
        ToastHelper.makeText(activity.context, "请求异常，请稍后再试！").show();
    }
}
