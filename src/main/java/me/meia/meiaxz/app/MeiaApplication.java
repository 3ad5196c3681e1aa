package me.meia.meiaxz.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.meia.meiaxz.global.AppInfo;

/**
 * Application: gives AppInfo.deviceUuid this install's id and keeps the activities that ask to be
 * closed together by finishAll.
 */
public class MeiaApplication extends Application {

    /**
     * Key of the install id in the private "config" preferences.
     */
    private static final String KEY_DEVICE_UUID = "deviceUuid";

    /**
     * Only finishAll empties this list; an activity stays in it until then, even once finished.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so deviceUuid is set before
        // any activity can read it.
        AppInfo.deviceUuid = loadDeviceUuid();
    }

    /**
     * The id is made once and stored, so every later start of this install reads the same one.
     */
    private UUID loadDeviceUuid() {
        SharedPreferences preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY_DEVICE_UUID, null);
        if (stored != null) {
            return UUID.fromString(stored);
        }
        UUID uuid = UUID.randomUUID();
        // commit writes synchronously, so the id is on disk before it is first used.
        preferences.edit().putString(KEY_DEVICE_UUID, uuid.toString()).commit();
        return uuid;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every activity added so far and forgets them.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }
}
