/*
 * Calls setText("") on the owning SearchView's field, which also notifies that field's
 * TextWatchers, including the SearchViewTextWatcher attached in initView.
 */
package me.meia.meiaxz.widget;

import android.view.View;

/**
 * <p/>
 * 说明：搜索框清除按钮点击清除文字
 */
class SearchViewClearListener implements View.OnClickListener {
    final SearchView view;

    SearchViewClearListener(SearchView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.editText.setText("");
    }
}
