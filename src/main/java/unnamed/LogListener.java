package unnamed;

/** Receives the log events of the SDK. */
public interface LogListener {
    void onEvent(LogEvent event);
}
