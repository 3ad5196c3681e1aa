/*
 * Reports WebView loading progress and page titles to WebActivity's progress bar and title view.
 */
package me.meia.meiaxz.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final WebActivity activity;

    WebViewChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    /**
     * progressBar加载百分比
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // setProgress runs first, so the bar holds the final value of 100 when it is hidden.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * 显示webView标题
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Replaces the title view's text with each page's document title as it arrives.
        activity.titleView.setText(title);
        super.onReceivedTitle(view, title);
    }
}
