// Stand-in for the analytics service's event entry point (an outside service, not served here): it keeps what
// it is sent, in order.
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReportManager {
    private static final ReportManager instance = new ReportManager();
    private final List<JSONObject> sent = new ArrayList<>();

    public static ReportManager getInstance() {
        return instance;
    }

    /** Keeps the event as {"key": key, "data": data}. */
    public synchronized void report(String key, JSONObject data) {
        try {
            sent.add(new JSONObject().put("key", key).put("data", data));
        } catch (Exception ignored) {
        }
    }
}
