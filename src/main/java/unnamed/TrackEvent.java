package unnamed;

/** A tracked event: whether it is active, and its tracking info. */
public class TrackEvent {
    /** The event's auto-track type, a set of bit flags. */
    public static class TrackInfo {
        private final int autoTrackEventType;

        public TrackInfo(int autoTrackEventType) {
            this.autoTrackEventType = autoTrackEventType;
        }

        public int getAutoTrackEventType() {
            return autoTrackEventType;
        }
    }

    private final boolean active;
    private final TrackInfo trackInfo;

    public TrackEvent(boolean active, TrackInfo trackInfo) {
        this.active = active;
        this.trackInfo = trackInfo;
    }

    public boolean isActive() {
        return active;
    }

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }
}
