package unnamed;

/** The helpers' log: {@link Logger} under another name. */
public final class AppLog {
    private AppLog() {
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger.w(tag, msg);
    }
}
