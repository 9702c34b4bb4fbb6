package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the device id and when it was fetched, in the app's preferences; and how long a caller waits for it. */
public final class DeviceStore {
    private static final String PREFS = "device_store";
    private static final long TIMEOUT_MS = 2000L;

    private DeviceStore() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String load() {
        return prefs().getString("device_id", "");
    }

    public static void save(String deviceId) {
        prefs().edit().putString("device_id", deviceId).putLong("fetch_time", System.currentTimeMillis()).apply();
    }

    public static long getLastFetchTime() {
        return prefs().getLong("fetch_time", 0L);
    }

    /** How long, in ms, a caller of DeviceIdManager.getDeviceId waits for the server's id. */
    public static long getTimeout() {
        return TIMEOUT_MS;
    }
}
