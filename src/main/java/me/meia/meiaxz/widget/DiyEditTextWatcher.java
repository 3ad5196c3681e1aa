/*
 * Keeps the clear icon of a DiyEditText in step with its text, and onTextChanged is the only
 * callback that does any work. In account mode, set by setInputType(0), AccountValidator checks
 * the trimmed text, and the icon becomes either the delete icon or a success icon that cannot be
 * clicked. In every other mode the delete icon shows only while the trimmed text is non-empty.
 */
package me.meia.meiaxz.widget;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import me.meia.meiaxz.util.AccountValidator;
import meia.me.meiaxz.R;

class DiyEditTextWatcher implements TextWatcher {
    final DiyEditText view;

    DiyEditTextWatcher(DiyEditText view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The check is exact equality, so an input type carrying extra flags such as
        // TYPE_CLASS_TEXT goes to the plain branch.
        if (view.editText.getInputType() == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {//账号格式检查
            if (!TextUtils.isEmpty(s.toString().trim()) && !AccountValidator.isValid(s.toString().trim())) {
                view.clearImage.setImageResource(R.drawable.login_input_del_img);
                view.clearImage.setVisibility(View.VISIBLE);
                view.clearImage.setClickable(true);
            } else if (AccountValidator.isValid(s.toString().trim())) {
                view.clearImage.setImageResource(R.drawable.icon_input_del_success);
                //校验通过后不再响应点击
                view.clearImage.setClickable(false);
            } else {
                view.clearImage.setVisibility(View.INVISIBLE);
            }
        } else {//非空时显示删除按钮
            // Whitespace-only text trims to empty, so "   " hides the icon. The visible branch
            // sets clickable back to true because the account success state may have turned it
            // off.
            if (!TextUtils.isEmpty(s.toString().trim())) {
                view.clearImage.setImageResource(R.drawable.login_input_del_img);
                view.clearImage.setVisibility(View.VISIBLE);
                view.clearImage.setClickable(true);
            } else {
                view.clearImage.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
