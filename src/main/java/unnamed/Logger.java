/*
 * Logging facade over android.util.Log with four levels. The short and alternate names d, log, i,
 * w and logError forward to debug, info, warn and error.
 */
package unnamed;

import android.util.Log;

/** The SDK's log: each level goes to android.util.Log; a null tag is logged under the default one. */
public final class Logger {
    private static final String DEFAULT_TAG = "meteor";

    private Logger() {
    }

    private static String tagOf(String tag) {
        // A null tag, which ParseLog and JsonRequest pass, is logged under "meteor".
        return tag == null ? DEFAULT_TAG : tag;
    }

    public static void debug(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tagOf(tag), String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }
}
