// Stand-in for the analytics service's event entry point (an outside service, not served here): it keeps what
// it is sent, in order.
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventSink {
    private static final EventSink instance = new EventSink();
    private final List<JSONObject> sent = new ArrayList<>();

    public static EventSink getInstance() {
        return instance;
    }

    /** Keeps the event as {"key": key, "data": data}. */
    public synchronized void send(String key, JSONObject data) {
        try {
            sent.add(new JSONObject().put("key", key).put("data", data));
        } catch (Exception ignored) {
        }
    }
}
