package unnamed;

/** One log event: its message and the error that came with it, if any. */
public class LogEvent {
    private final String message;
    private final Throwable throwable;

    public LogEvent(String message, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
