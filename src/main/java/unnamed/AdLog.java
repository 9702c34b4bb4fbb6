package unnamed;

/** The ad SDK's log: {@link Logger} under another name. */
public final class AdLog {
    private AdLog() {
    }

    public static void log(String tag, String msg) {
        Logger.log(tag, msg);
    }
}
