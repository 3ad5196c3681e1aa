package me.meia.meiaxz.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; the caller shows the returned Toast.
 */
public class ToastHelper {

    public static Toast makeText(Context context, String text) {
        // Returned unshown, so the caller can still change it before show().
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
