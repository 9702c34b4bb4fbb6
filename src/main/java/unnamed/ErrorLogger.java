package unnamed;

import android.util.Log;

/** Logs an error of one SDK's configuration, with the SDK's name and the stack trace. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void report(SdkConfig sdkConfig, String tag, String message, Throwable t) {
        Log.e(tag == null || tag.isEmpty() ? "meteor" : tag,
                (sdkConfig == null ? "" : sdkConfig.getName() + ": ") + message, t);
    }
}
