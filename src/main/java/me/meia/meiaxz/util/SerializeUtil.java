package me.meia.meiaxz.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns a Serializable object into a Base64 string that fits in the preferences, and back.
 */
public class SerializeUtil {

    private static final String TAG = "SerializeUtil";

    /**
     * Returns null when the object cannot be serialized.
     */
    public static String serialize(Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream; reading the bytes before this could miss the end.
            out.close();
        } catch (IOException e) {
            DebugLog.debug(TAG, "serialize failed: " + e);
            return null;
        }
        // NO_WRAP here must match the flag in deserialize, and it keeps the string on one line.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Returns null when the string is not one that serialize made, or its class is gone.
     */
    public static Object deserialize(String text) {
        try {
            // A string that is not Base64 makes decode throw IllegalArgumentException, which the
            // catch below turns into null.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            DebugLog.debug(TAG, "deserialize failed: " + e);
            return null;
        }
    }
}
