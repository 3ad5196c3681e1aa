/*
 * Shows the page named by the "actionUrl" intent extra in an in-app WebView with a title bar and
 * progress bar. initViews wires up WebViewClientImpl so links stay in this view, and
 * WebViewChromeClient so progress and page title update the progressBar and titleView fields. The
 * hardware Back key steps back through the WebView history before leaving the screen.
 */
package me.meia.meiaxz.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import me.meia.meiaxz.util.DebugLog;

import meia.me.meiaxz.R;

public class WebActivity extends BaseActivity {

    TextView titleView;
    ProgressBar progressBar;
    private WebView webView;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        context = this;
        initViews();
    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(new WebBackListener(this));
        titleView = findViewById(R.id.title);
        progressBar = findViewById(R.id.pb);
        // A max of 100 matches the percent values WebViewChromeClient passes in, and that client
        // hides the bar at 100.
        progressBar.setMax(100);

        webView = findViewById(R.id.webview);
        webView.requestFocusFromTouch();
        webView.setWebViewClient(new WebViewClientImpl(this));
        webView.setWebChromeClient(new WebViewChromeClient(this));

        //取消滚动条白边效果
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(true);// 用于设置webview放大、缩小
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setSupportZoom(false);// 不支持缩放
        webSettings.setUseWideViewPort(false);// 不使用宽视口
        webSettings
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        webView.setHorizontalScrollBarEnabled(true); // 显示水平滚动条
        webView.requestFocus();

        String url = getIntent().getStringExtra("actionUrl");
        DebugLog.debug("WebActivity", "actionUrl=" + url);
        // A missing or empty URL leaves the WebView blank, and Back then simply closes the screen.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press, not auto-repeats, moves back one page and
        // consumes the event; otherwise the default handling, such as closing the screen, runs.
        if (webView.canGoBack() && (event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            webView.goBack();// 返回前一个页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
