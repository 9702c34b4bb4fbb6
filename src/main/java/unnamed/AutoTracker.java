package unnamed;

/** Auto-tracking of events. */
public final class AutoTracker {
    private AutoTracker() {
    }

    /** Tells which events are tracked. */
    public interface EventFilter {
        boolean accept(TrackEvent trackEvent);
    }
}
