/*
 * Process-wide singleton that caches strings in a static map and writes through to a backing store
 * chosen at construction: a file store if it starts, else a preferences store, else none. Reads
 * check the cache first and then the backing store.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class SettingsStore implements KeyValueStore {

    private static SettingsStore instance;

    /**
     * Static, so cached values outlive the instance and are shared by every caller in the process.
     */
    private static final HashMap<String, String> stringValues = new HashMap<>();
    private static final HashMap<String, Integer> intValues = new HashMap<>();
    private static final HashMap<String, Long> longValues = new HashMap<>();

    private Context context;
    private boolean enabled = false;
    private KeyValueStore delegate;

    private SettingsStore(Context context) {
        this.context = context;

        enabled = initDelegate(context);
        AppLog.log(StringDecoder.decode(""),
                StringDecoder.decode("") + enabled + StringDecoder.decode("") + delegate);
    }

    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the singleton never holds on to the caller's
            // shorter-lived context.
            instance = new SettingsStore(context.getApplicationContext());
        }
        return instance;
    }

    public final void flushDelegate() {
        PrefsKeyValueStore prefsStore = new PrefsKeyValueStore();

        // Uses its own fresh preferences store, apart from the current delegate, and does nothing
        // if that store fails to start.
        if (!prefsStore.initDelegate(context)) {
            return;
        }

        prefsStore.flush();

        AppLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    // Tries the primary store first, then falls back to the secondary one
    @Override
    public final boolean initDelegate(Context context) {
        boolean ret = false;
        delegate = new FileKeyValueStore();
        if (delegate.initDelegate(context)) {
            ret = true;
        }
        if (!ret) {
            delegate = new PrefsKeyValueStore();
            if (delegate.initDelegate(context)) {
                ret = true;
            }
        }
        // Null here tells putString and getString to skip the backing store.
        if (!ret) {
            delegate = null;
        }
        return ret;
    }

    @Override
    public final void putString(String key, String value) {
        // The cache is updated even with no backing store, so the value stays readable for the
        // rest of the process.
        stringValues.put(key, value);
        if (enabled && delegate != null) {
            delegate.putString(key, value);
        }
    }

    @Override
    public final String getString(String key, String defaultValue) {
        String value = stringValues.get(key);
        if (value != null) {
            return value;
        }
        if (delegate != null) {
            return delegate.getString(key, defaultValue);
        }
        return defaultValue;
    }
}
