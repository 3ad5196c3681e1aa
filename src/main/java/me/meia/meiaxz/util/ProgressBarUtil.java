/*
 * Tints one progress bar with the appTheme colour. From Android 5.0 it sets the bar's tint lists;
 * before that it sets a colour filter on the indeterminate drawable only.
 */
package me.meia.meiaxz.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.widget.ProgressBar;

import meia.me.meiaxz.R;

/**
 * Colours a progress bar in the app's theme colour.
 */
public class ProgressBarUtil {

    public static void tintProgressBar(Context context, ProgressBar progressBar) {
        int color = ContextCompat.getColor(context, R.color.appTheme);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
            progressBar.setProgressTintList(ColorStateList.valueOf(color));
        } else {
            Drawable drawable = progressBar.getIndeterminateDrawable();
            // On older versions, a bar without an indeterminate drawable is left as it is, and its
            // progress drawable is not tinted.
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
