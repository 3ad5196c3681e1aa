/*
 * WebViewClient for WebActivity that loads each requested URL itself.
 */
package me.meia.meiaxz.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewClientImpl extends WebViewClient {
    final WebActivity activity;

    WebViewClientImpl(WebActivity activity) {
        this.activity = activity;
    }

    // 打开网页时不调用系统浏览器， 而是在本WebView中显示
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl marks the navigation as handled, so no other app is offered
        // the link.
        view.loadUrl(url);
        return true;
    }
}
