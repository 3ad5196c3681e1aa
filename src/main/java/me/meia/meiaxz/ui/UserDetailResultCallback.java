/*
 * Fills UserDetailActivity's profile views from a user-detail reply, dismissing the progress
 * dialog first whether the call succeeds or fails. Code 0 writes name, sex, phone, email,
 * position, company and city into their views and also uses the name as the screen title; code 1
 * toasts the server message. Unsuccessful responses, empty bodies and network failures toast a
 * generic retry message.
 */
package me.meia.meiaxz.ui;

import retrofit.Response;
import retrofit.Retrofit;

import me.meia.meiaxz.entity.UserDetail;
import me.meia.meiaxz.widget.ToastHelper;

class UserDetailResultCallback implements retrofit.Callback<UserDetail> {
    final UserDetailActivity activity;

    UserDetailResultCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<UserDetail> response, Retrofit ignored) {
        activity.progressDialog.dismiss();
        if (response.isSuccess() && response.body() != null) {
            UserDetail result = response.body();
            // Codes other than 0 and 1 leave the views unchanged and show no message.
            switch (result.getCode()) {
                case 1:
                    ToastHelper.makeText(activity.getApplicationContext(), result.getMsg()).show();
                    break;
                case 0:
                    activity.titleView.setText(result.getData().getName());
                    activity.nameView.setText(result.getData().getName());
                    activity.sexView.setText(result.getData().getSex());
                    activity.phoneView.setText(result.getData().getPhone());
                    activity.emailView.setText(result.getData().getEmail());
                    activity.positionView.setText(result.getData().getPosition());
                    activity.companyView.setText(result.getData().getCompany());
                    activity.cityView.setText(result.getData().getCity());
                    break;

            }

        } else {
            ToastHelper.makeText(activity.getApplicationContext(), "请求异常，请稍后再试！").show();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        activity.progressDialog.dismiss();
        ToastHelper.makeText(activity.getApplicationContext(), "请求异常，请稍后再试！").show();
    }
}
