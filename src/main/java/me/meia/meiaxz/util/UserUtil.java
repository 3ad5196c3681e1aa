package me.meia.meiaxz.util;

import android.content.Context;
import android.text.TextUtils;

import me.meia.meiaxz.entity.UserInfo;

/**
 * Reads the logged-in user that login stored under "userInfo" in the "config" preferences.
 */
public class UserUtil {

    /**
     * Null when no user is stored or the stored one cannot be read.
     */
    public static UserInfo getUserInfo(Context context) {
        String stored = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("userInfo", null);
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        // Anything that does not deserialize to a UserInfo, null included, reads as no user
        // instead of failing on a cast.
        Object user = SerializeUtil.deserialize(stored);
        return user instanceof UserInfo ? (UserInfo) user : null;
    }

    /**
     * The stored user's id; null when there is no user.
     */
    public static String getUserId(Context context) {
        // Reads and deserializes the preferences again on every call.
        UserInfo userInfo = getUserInfo(context);
        return userInfo == null ? null : userInfo.getId();
    }
}
