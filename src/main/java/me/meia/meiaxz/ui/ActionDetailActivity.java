/*
 * Shows one event passed in through the "actionData" Intent extra, then asks the server for its
 * sign-in statistics each time the screen starts. initViews fills the title, time and address
 * views from that extra and wires the click targets. onStart calls loadActionDetail, which sends
 * the encoded request and hands the reply to ActionDetailSignStatsCallback. The detail, list and
 * scan buttons all take the event id from the same object, so they depend on initViews having read
 * it first.
 */
package me.meia.meiaxz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import me.meia.meiaxz.global.AppInfo;
import me.meia.meiaxz.entity.ActionData;
import me.meia.meiaxz.net.ApiClient;
import me.meia.meiaxz.net.api.SignStatsService;
import me.meia.meiaxz.util.EncodeUtil;
import me.meia.meiaxz.util.JsonUtil;
import me.meia.meiaxz.util.DebugLog;
import me.meia.meiaxz.util.UserUtil;

import meia.me.meiaxz.R;

public class ActionDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in initViews, then used for the event id by every request and every outgoing
     * Intent.
     */
    private ActionData.DataBean actionData;

    private TextView titleView, timeView, addressView;
    TextView allSignView, noSignView, haveSignView;

    private void initViews() {
        titleView = findViewById(R.id.tv_detail_title);
        timeView = findViewById(R.id.tv_detail_time);
        addressView = findViewById(R.id.tv_detail_address);
        allSignView = findViewById(R.id.tv_detail_all_sign);
        noSignView = findViewById(R.id.tv_detail_no_sign);
        haveSignView = findViewById(R.id.tv_detail_have_sign);

        findViewById(R.id.img_detail_back).setOnClickListener(this);
        findViewById(R.id.ll_action_detail).setOnClickListener(this);
        findViewById(R.id.ll_list_management).setOnClickListener(this);
        findViewById(R.id.img_sign).setOnClickListener(this);

        // The null check only guards the view filling below; the click handlers and
        // loadActionDetail read actionData without one.
        actionData = (ActionData.DataBean) getIntent().getSerializableExtra("actionData");
        if (actionData != null) {
            titleView.setText(actionData.getName());

            String startTime, endTime;
            // Keeps the first 16 characters of each time string and drops the rest; a string
            // shorter than 16 makes substring throw StringIndexOutOfBoundsException.
            startTime = actionData.getStarttime().substring(0, 16);
            endTime = actionData.getEndtime().substring(0, 16);

            timeView.setText("时间：" + startTime + "至" + endTime);
            addressView.setText("地址：" + actionData.getTocity());
        }
    }

    private void openCapture() {
        Intent intent = new Intent(ActionDetailActivity.this, CaptureActivity.class);
        intent.putExtra("actionId", actionData.getId());
        startActivity(intent);
    }

    /**
     * Puts the fields in a map, turns it into JSON and passes that through EncodeUtil.encode
     * before sending; the call is asynchronous, so the statistics arrive later in
     * ActionDetailSignStatsCallback.
     */
    private void loadActionDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserUtil.getUserId(this));
        params.put("id", actionData.getId());
        params.put("udid", AppInfo.deviceUuid.toString());
        params.put("source", "android");

        String data = EncodeUtil.encode(JsonUtil.toJson(params));
        DebugLog.debug("ActionDetailActivity", "data=" + data);

        ApiClient.create(SignStatsService.class).fetchStatis(data).enqueue(new ActionDetailSignStatsCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_detail_back:
                finish();
                break;
            case R.id.ll_action_detail: {
                Intent intent = new Intent(ActionDetailActivity.this, WebActivity.class);
                intent.putExtra("actionUrl", "http://www.eventhub.example/activity/" + actionData.getId());
                startActivity(intent);
                break;
            }
            case R.id.ll_list_management: {
                Intent intent = new Intent(this, UserListActivity.class);
                intent.putExtra("actionId", actionData.getId());
                startActivity(intent);
                break;
            }
            case R.id.img_sign: {
                openCapture();
            }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_detail);
        context = this;

        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only after onCreate, so coming back from the scanner or the
        // user list reloads the statistics.
        loadActionDetail();
    }
}
