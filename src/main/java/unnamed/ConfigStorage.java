/*
 * Reads and writes string settings for each SDK in a private preferences file named sdk_config_
 * plus the SdkConfig's name, so equal keys of two SDKs don't meet.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Each SDK's settings, in a preferences file of its own. */
public final class ConfigStorage {
    private ConfigStorage() {
    }

    private static SharedPreferences prefs(SdkConfig sdkConfig, Context context) {
        return context.getSharedPreferences("sdk_config_" + sdkConfig.getName(), Context.MODE_PRIVATE);
    }

    public static String get(SdkConfig sdkConfig, Context context, String key, String defaultValue) {
        return prefs(sdkConfig, context).getString(key, defaultValue);
    }

    public static void put(SdkConfig sdkConfig, Context context, String key, String value) {
        // apply writes to disk in the background, but a later get in this process already sees the
        // value.
        prefs(sdkConfig, context).edit().putString(key, value).apply();
    }
}
