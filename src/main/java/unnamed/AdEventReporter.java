package unnamed;

import android.os.Bundle;

/**
 * Reports a meteor ad's clicks and events to the listener of the ad that shows it.
 */
public class AdEventReporter {
    /** Event of a click on the ad (AdLoader2 reports it). */
    public static final int EVENT_CLICK = 1030;

    public interface ExtraInfoProvider {
        Bundle getExtraInfo();
    }

    public static ExtraInfoBuilder builder() {
        return new ExtraInfoBuilder();
    }

    /**
     * Reports a click on the ad of {@code slotId}: the listener hears of the click, then of its event, whose extras
     * name the slot and the ad.
     */
    public static void reportClick(InteractionListener listener, VideoConfig config, String slotId,
                                   ExtraInfoProvider provider) {
        if (listener == null) {
            return;
        }
        listener.onAdClicked();
        Bundle extras = provider != null ? provider.getExtraInfo() : new Bundle();
        extras.putString("slot_id", slotId);
        extras.putString("ad_id", config != null ? config.getAdId() : "");
        listener.onEvent(EVENT_CLICK, extras);
    }

    /** Reports an event (1000 shown, 1001 land page, ...) with its extras to the listener. */
    public static void report(int event, InteractionListener listener, ExtraInfoProvider provider) {
        if (listener != null) {
            listener.onEvent(event, provider != null ? provider.getExtraInfo() : new Bundle());
        }
    }
}
