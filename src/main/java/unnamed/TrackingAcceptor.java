/*
 * Filters tracking events: accepts only active events that have track info and whose auto-track
 * type passes BitFlags.contains with 8.
 */
package unnamed;

public final class TrackingAcceptor implements AutoTracker.EventFilter {
    @Override
    public boolean accept(TrackEvent trackEvent) {
        if (!trackEvent.isActive()) {
            return false;
        }
        if (trackEvent.getTrackInfo() == null) {
            return false;
        }
        int eventType = trackEvent.getTrackInfo().getAutoTrackEventType();
        return BitFlags.contains(eventType, 8);
    }
}
