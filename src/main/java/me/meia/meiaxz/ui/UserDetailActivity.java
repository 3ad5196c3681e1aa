/*
 * Shows one attendee's profile. onCreate binds the text views, reads the "actionUserId" extra and
 * calls loadUserDetail, which shows a loading dialog and sends the encoded request.
 * UserDetailResultCallback receives the reply, and the views and dialog are package-visible
 * fields.
 */
package me.meia.meiaxz.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import me.meia.meiaxz.global.AppInfo;
import me.meia.meiaxz.net.ApiClient;
import me.meia.meiaxz.net.api.UserDetailService;
import me.meia.meiaxz.util.DialogUtil;
import me.meia.meiaxz.util.EncodeUtil;
import me.meia.meiaxz.util.JsonUtil;
import me.meia.meiaxz.util.DebugLog;
import me.meia.meiaxz.util.UserUtil;

import meia.me.meiaxz.R;

public class UserDetailActivity extends BaseActivity {

    TextView titleView, nameView, sexView, phoneView, emailView, positionView, companyView, cityView;

    ProgressDialog progressDialog;

    /**
     * The attendee id is sent as "id" and the signed-in user as "userid"; a missing extra gives
     * null, which goes into the map unchanged.
     */
    private void loadUserDetail(String actionUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", actionUserId);
        params.put("userid", UserUtil.getUserId(this));
        params.put("udid", AppInfo.deviceUuid.toString());
        params.put("source", "android");

        String data = EncodeUtil.encode(JsonUtil.toJson(params));
        DebugLog.debug("UserDetailActivity", "data=" + data);

        progressDialog.show();

        // Asynchronous: this returns at once with the dialog still up, and the reply is handed to
        // UserDetailResultCallback.
        ApiClient.create(UserDetailService.class).fetchDetail(data).enqueue(new UserDetailResultCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_detail);

        // Created before loadUserDetail runs, because that method shows it.
        progressDialog = DialogUtil.createLoadingDialog(this);

        titleView = findViewById(R.id.title);
        nameView = findViewById(R.id.tv_user_name);
        sexView = findViewById(R.id.tv_user_sex);
        phoneView = findViewById(R.id.tv_user_phone);
        emailView = findViewById(R.id.tv_user_email);
        positionView = findViewById(R.id.tv_user_position);
        companyView = findViewById(R.id.tv_user_company);
        cityView = findViewById(R.id.tv_user_city);

        // Read after the views are bound, so the request below starts only once every field it may
        // fill exists.
        String actionUserId = getIntent().getStringExtra("actionUserId");

        findViewById(R.id.back).setOnClickListener(new UserDetailBackListener(this));

        loadUserDetail(actionUserId);
    }
}
