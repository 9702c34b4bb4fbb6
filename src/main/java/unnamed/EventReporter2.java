package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports how a device id was got, as an event of {@link EventReporter}. */
public final class EventReporter2 {
    private EventReporter2() {
    }

    public static void report(String event, String deviceId, long costMillis) {
        try {
            EventReporter.report(event, new JSONObject().put("device_id", deviceId).put("cost", costMillis));
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
    }
}
