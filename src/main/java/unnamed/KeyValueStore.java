package unnamed;

import android.content.Context;

/** A store of string settings. */
public interface KeyValueStore {
    /** Opens the store; false when it cannot be used here. */
    boolean initDelegate(Context context);

    void putString(String key, String value);

    String getString(String key, String defaultValue);
}
