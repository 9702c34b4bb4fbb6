package unnamed;

/** What an IntentHandler makes of an intent. */
public interface ParseResult {
}
