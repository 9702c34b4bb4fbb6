package unnamed;

/**
 * How the meteor SDK is started: the app (source) id on the meteor platform and the request timeout in ms.
 */
public class AdRequest2 {
    private final String sourceId;
    private final long timeout;

    AdRequest2(String sourceId, long timeout) {
        this.sourceId = sourceId;
        this.timeout = timeout;
    }

    public String getSourceId() {
        return sourceId;
    }

    public long getTimeout() {
        return timeout;
    }
}
