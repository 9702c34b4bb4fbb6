/*
 * Key-value store backed by the settings preferences file. initDelegate must run first, because
 * putString, getString and flush all use the prefs field that it sets.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Settings kept in the app's own preferences; flush() writes what is pending to disk. */
public class PrefsKeyValueStore implements KeyValueStore {
    private SharedPreferences prefs;

    @Override
    public boolean initDelegate(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return prefs != null;
    }

    @Override
    public void putString(String key, String value) {
        // apply writes to disk in the background, while getString sees the new value at once.
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void flush() {
        prefs.edit().commit();
    }
}
