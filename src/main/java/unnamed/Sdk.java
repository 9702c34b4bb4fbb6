package unnamed;

import android.content.Context;

/**
 * The device-report side's view of the started SDK: the context and debug flag of {@link AppContext}, plus the app
 * id, the user's settings and the we-media content source, set by the code that starts the SDK through {@link #init}.
 */
public final class Sdk {
    /** The user's settings the device report reads. */
    public static class Config {
        private final String userId;
        private final boolean locationEnabled;

        public Config(String userId, boolean locationEnabled) {
            this.userId = userId;
            this.locationEnabled = locationEnabled;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isLocationEnabled() {
            return locationEnabled;
        }
    }

    /** Gives the we-media content that the device report sends, or null when there is none. */
    public interface WeMedia {
        String getContent();
    }

    private static volatile String appId;
    private static volatile Config config = new Config(null, false);
    private static volatile WeMedia weMedia = () -> null;

    private Sdk() {
    }

    public static void init(String id, Config sdkConfig, WeMedia media) {
        appId = id;
        if (sdkConfig != null) {
            config = sdkConfig;
        }
        if (media != null) {
            weMedia = media;
        }
    }

    public static Context getAppContext() {
        return AppContext.getContext();
    }

    public static boolean isDebug() {
        return AppContext.isDebug();
    }

    public static String getAppId() {
        return appId;
    }

    public static Config getConfig() {
        return config;
    }

    public static WeMedia getWeMedia() {
        return weMedia;
    }
}
