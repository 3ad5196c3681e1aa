/*
 * Click handler that only closes the builder's dialog; updateButtons attaches it to the default
 * confirm button when no button was set.
 */
package com.renbezo.alertdialog;

import android.view.View;

/**
 * @description closeDialog事件监听模块
 */
class DismissClickListener implements View.OnClickListener {
    final AlertDialogBuilder builder;

    DismissClickListener(AlertDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        builder.dialog.dismiss();
    }
}
