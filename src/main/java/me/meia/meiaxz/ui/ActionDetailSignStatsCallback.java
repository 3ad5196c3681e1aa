/*
 * Retrofit callback that fills an ActionDetailActivity's sign-in statistics views with the total
 * count, the checked-in count and the derived count of people not yet checked in.
 */
package me.meia.meiaxz.ui;

import retrofit.Response;
import retrofit.Retrofit;

import me.meia.meiaxz.entity.SignStatisResult;

class ActionDetailSignStatsCallback implements retrofit.Callback<SignStatisResult> {
    final ActionDetailActivity activity;

    ActionDetailSignStatsCallback(ActionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Response<SignStatisResult> response, Retrofit ignored) {
        if (response.isSuccess()) {
            SignStatisResult data = response.body();
            if (data != null) {
                activity.allSignView.setText(data.getData().getTotal());
                activity.haveSignView.setText(data.getData().getCheckinNum());
                // The not-signed count is total minus checked-in, both parsed from strings; e.g.
                // total "30" and checkinNum "12" give 18.
                int noSignNum = Integer.valueOf(data.getData().getTotal()) - Integer.valueOf(data.getData().getCheckinNum());
                activity.noSignView.setText(noSignNum + "");
            }
        }
    }

    /**
     * A failed call leaves all three views unchanged.
     */
    @Override
    public void onFailure(Throwable throwable) {
    }
}
