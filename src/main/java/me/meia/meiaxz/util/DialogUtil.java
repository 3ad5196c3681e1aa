package me.meia.meiaxz.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog shown while a request runs; the caller shows and dismisses it.
 */
public class DialogUtil {

    public static ProgressDialog createLoadingDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setIndeterminate(true);
        // Only outside touches are ignored; the back key can still cancel the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
