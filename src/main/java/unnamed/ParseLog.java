package unnamed;

/** The parsers' log, without a tag: {@link Logger} under another name. */
public final class ParseLog {
    private ParseLog() {
    }

    public static void log(String msg) {
        Logger.log(null, msg);
    }
}
