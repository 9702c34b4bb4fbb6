package unnamed;

import android.util.Log;

/** Logs caught errors, with their stack trace, and the messages around them. */
public final class ErrorReporter {
    private static final String TAG = "meteor";

    private ErrorReporter() {
    }

    public static void report(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void logError(Throwable t) {
        report(t);
    }

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }
}
