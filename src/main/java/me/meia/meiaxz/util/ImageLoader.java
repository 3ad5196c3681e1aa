package me.meia.meiaxz.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture from a URL into an ImageView: the placeholder at once, then the picture once it
 * has been downloaded off the main thread, or the error image when that fails.
 */
public class ImageLoader {

    /**
     * At most three downloads run at once; further loads wait in the queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    /**
     * The URL each view was last asked to show; read and written on the main thread only. A
     * recycled list row gets a new URL, so a late answer for the old one is dropped.
     */
    static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    /**
     * Must be called on the main thread.
     */
    public static void load(Context context, String url, int placeholderRes, int errorRes, ImageView imageView) {
        imageView.setImageResource(placeholderRes);
        if (TextUtils.isEmpty(url)) {
            // Removing the entry means any download still running for this view is dropped on
            // arrival.
            PENDING.remove(imageView);
            imageView.setImageResource(errorRes);
            return;
        }
        // Recorded before the task starts, so the show step on the main thread can always find it.
        PENDING.put(imageView, url);
        EXECUTOR.execute(new ImageLoadTask(url, errorRes, imageView));
    }
}
