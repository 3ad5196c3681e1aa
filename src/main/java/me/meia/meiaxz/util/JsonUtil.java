package me.meia.meiaxz.util;

import com.google.gson.Gson;

/**
 * Turns request parameters into JSON with Gson.
 */
public class JsonUtil {

    /**
     * One Gson is reused for every call; toJson(null) gives the text "null".
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
