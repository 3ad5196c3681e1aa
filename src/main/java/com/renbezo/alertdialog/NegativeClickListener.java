/*
 * Click handler for the negative button: runs the caller's listener, then dismisses the builder's
 * dialog.
 */
package com.renbezo.alertdialog;

import android.view.View;

/**
 * @description 取消按钮的监听
 */
class NegativeClickListener implements View.OnClickListener {
    final AlertDialogBuilder builder;
    final View.OnClickListener listener;

    NegativeClickListener(AlertDialogBuilder builder, View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Listener must be non-null, since it is called unconditionally; if it throws, dismiss is
        // never reached.
        listener.onClick(view);
        builder.dialog.dismiss();
    }
}
