// Stand-in for the analytics service's entry point for session events (an outside service, not served here): it
// hands each event on to EventSink, the service's other entry point, which keeps it.
package unnamed;

import org.json.JSONObject;

public class ReportManager {
    private static final ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }

    public void report(String key, JSONObject data) {
        EventSink.getInstance().send(key, data);
    }
}
