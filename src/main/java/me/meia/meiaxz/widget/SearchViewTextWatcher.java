/*
 * Shows the search view's clear icon while its field holds any text and hides it when the field is
 * empty. It reads view.clearImage on every change, so that field must be set before text can
 * change.
 */
package me.meia.meiaxz.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * <p/>
 * 说明：搜索框有文字时显示清除按钮，没有文字时隐藏
 */
class SearchViewTextWatcher implements TextWatcher {
    final SearchView view;

    SearchViewTextWatcher(SearchView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text, blanks included, can be cleared, so the icon follows the untrimmed text.
        if (!TextUtils.isEmpty(s)) {
            view.clearImage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the field does not move as
            // text comes and goes.
            view.clearImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
