package unnamed;

/** Settings of the device report. */
public final class ReportConfig {
    private static final long TIMEOUT_MS = 3000L;

    private ReportConfig() {
    }

    /** How long, in ms, a report waits for the device id, the extend and the we-media content. */
    public static long getTimeout() {
        return TIMEOUT_MS;
    }
}
