/*
 * Passes each tag and message unchanged to Log.d at debug level.
 */
package me.meia.meiaxz.util;

import android.util.Log;

/**
 * Debug-level logging through android.util.Log.
 */
public class DebugLog {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
