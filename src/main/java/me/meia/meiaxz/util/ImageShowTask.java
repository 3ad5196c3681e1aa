package me.meia.meiaxz.util;

import android.graphics.Bitmap;

/**
 * Runs on the main thread: shows the downloaded picture, or the error image when there is none,
 * unless the view has been asked for another URL since.
 */
class ImageShowTask implements Runnable {
    final ImageLoadTask task;
    final Bitmap bitmap;

    ImageShowTask(ImageLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // A missing entry, as after an empty URL or once a newer load finished, also fails this
        // test and drops the result.
        if (!task.url.equals(ImageLoader.PENDING.get(task.imageView))) {
            return;
        }
        ImageLoader.PENDING.remove(task.imageView);
        if (bitmap != null) {
            task.imageView.setImageBitmap(bitmap);
        } else {
            task.imageView.setImageResource(task.errorRes);
        }
    }
}
