package me.meia.meiaxz.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one picture on a worker thread and hands the result (null on failure) to the main
 * thread.
 */
class ImageLoadTask implements Runnable {

    private static final int TIMEOUT_MILLIS = 5000;

    final String url;
    final int errorRes;
    final ImageView imageView;

    ImageLoadTask(String url, int errorRes, ImageView imageView) {
        this.url = url;
        this.errorRes = errorRes;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        // Posts a result for null too, so a failed load can still show the error image.
        new Handler(Looper.getMainLooper()).post(new ImageShowTask(this, download()));
    }

    /**
     * Null when the URL cannot be reached, answers with an error or is not a picture.
     */
    private Bitmap download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // The connect wait and the read wait are each bounded by 5 seconds.
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int status = connection.getResponseCode();
            // Any status outside 200 to 299, such as 404, gives null without reading the body.
            if (status < 200 || status >= 300) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            DebugLog.debug("ImageLoader", "load " + url + " failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return and exceptions.
                connection.disconnect();
            }
        }
    }
}
