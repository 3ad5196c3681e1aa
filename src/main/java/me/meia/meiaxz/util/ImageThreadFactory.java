package me.meia.meiaxz.util;

import java.util.concurrent.ThreadFactory;

/**
 * Daemon threads for ImageLoader's downloads, so they never keep the process alive.
 */
class ImageThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ImageLoader");
        thread.setDaemon(true);
        return thread;
    }
}
