package unnamed;

/** Reads an intent's string extra: trimmed, and "" when it is missing. */
public final class ExtraParser {
    private ExtraParser() {
    }

    public static String parse(String extra) {
        return extra == null ? "" : extra.trim();
    }
}
