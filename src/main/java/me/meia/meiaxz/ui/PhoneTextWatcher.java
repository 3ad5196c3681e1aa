package me.meia.meiaxz.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the phone check-in's confirm button exactly while the phone text, trimmed, is not empty.
 */
class PhoneTextWatcher implements TextWatcher {
    final CaptureActivity activity;

    PhoneTextWatcher(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, typed or set in code; text of only spaces, such as "  ", keeps the
        // button disabled.
        activity.confirmButton.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
