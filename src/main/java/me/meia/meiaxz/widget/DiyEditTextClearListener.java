/*
 * Clears the field when the icon is tapped; setText runs DiyEditTextWatcher again, which then
 * updates the icon.
 */
package me.meia.meiaxz.widget;

import android.view.View;

class DiyEditTextClearListener implements View.OnClickListener {
    final DiyEditText view;

    DiyEditTextClearListener(DiyEditText view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.editText.setText("");
    }
}
