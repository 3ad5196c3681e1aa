/*
 * Collects an account and a password, checks them locally and posts an encoded login request;
 * LoginResultCallback handles the reply. login runs when LoginClickListener calls it and stops
 * with a toast at the first failed check. Because of that, no request is sent and no progress
 * dialog appears unless every check passes.
 */
package me.meia.meiaxz.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import me.meia.meiaxz.global.AppInfo;
import me.meia.meiaxz.net.ApiClient;
import me.meia.meiaxz.net.api.LoginService;
import me.meia.meiaxz.util.DialogUtil;
import me.meia.meiaxz.util.EncodeUtil;
import me.meia.meiaxz.util.JsonUtil;
import me.meia.meiaxz.util.StatusBarUtil;
import me.meia.meiaxz.util.AccountValidator;
import me.meia.meiaxz.widget.ToastHelper;
import me.meia.meiaxz.widget.DiyEditText;

import meia.me.meiaxz.R;

public class LoginActivity extends BaseActivity {

    ProgressDialog progressDialog;

    private DiyEditText accountEdit;
    DiyEditText passwordEdit;

    private void initViews() {
        accountEdit = findViewById(R.id.account_edt);
        accountEdit.setHint("邮箱/手机号");
        accountEdit.setInputType(0);
        passwordEdit = findViewById(R.id.password_edt);
        passwordEdit.setHint("密码");
        passwordEdit.setInputType(1);

        findViewById(R.id.login_btn).setOnClickListener(new LoginClickListener(this));
    }

    final void login() {
        // Checks run in order: empty account, then AccountValidator, then password; only the first
        // failure is reported.
        String account = accountEdit.getText();
        if (TextUtils.isEmpty(account)) {
            ToastHelper.makeText(LoginActivity.this, "请输入登录账号!").show();
            return;
        } else {
            // Reaches the server only when AccountValidator accepts the account.
            if (!AccountValidator.isValid(account)) {
                ToastHelper.makeText(LoginActivity.this, "输入账号不符合规范！").show();
                return;
            }
        }

        String password = passwordEdit.getText();
        // The password must have at least 6 characters; e.g. a 5-character password is rejected
        // here, and a 6-character one goes on to the request.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastHelper.makeText(LoginActivity.this, "输入密码错误!").show();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("name", account);
        params.put("password", password);
        // udid and devicetoken both carry the same deviceUuid value.
        params.put("udid", AppInfo.deviceUuid.toString());
        params.put("devicetoken", AppInfo.deviceUuid.toString());
        params.put("source", "android");

        String data = EncodeUtil.encode(JsonUtil.toJson(params));

        // Shown only after every check has passed, just before the asynchronous call.
        progressDialog.show();

        ApiClient.create(LoginService.class).login(data).enqueue(new LoginResultCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the theme colour that BaseActivity.onCreate set just before, then makes the
        // status bar transparent.
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusBarTransparent(this);

        setContentView(R.layout.activity_login);
        context = this;

        progressDialog = DialogUtil.createLoadingDialog(this);

        initViews();
    }

}
