package unnamed;

import org.json.JSONObject;

import java.util.Map;

/** Reports which outside SDKs answered the device report, as an event of {@link EventReporter}. */
public final class SdkStatusTracker {
    private SdkStatusTracker() {
    }

    public static void track(Map<String, Boolean> success, Map<String, ?> extra) {
        JSONObject data = new JSONObject(success);
        JsonUtils.JsonMerger.merge(new JSONObject(extra), data);
        EventReporter.report("sdk_status", data);
    }
}
