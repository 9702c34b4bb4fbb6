// Stand-in for the ad SDKs of the platforms whose loaders AdLoaderFactory … AdLoaderFactory4 create (ad services,
// not served here): it serves only the ads it has been given with offer(), one per load of the platform's slot,
// and answers an error when it holds none.
package adnetwork;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public final class AdNetworkSdk {
    public static final int ERROR_NO_AD = 20001;

    public interface LoadListener {
        void onLoaded(JSONObject ad);

        void onError(int code, String message);
    }

    private static final Map<String, Deque<JSONObject>> ads = new HashMap<>();

    private AdNetworkSdk() {
    }

    public static synchronized void offer(String platform, String slotId, JSONObject ad) {
        ads.computeIfAbsent(platform + "/" + slotId, k -> new ArrayDeque<>()).add(ad);
    }

    public static void load(String platform, String slotId, LoadListener listener) {
        JSONObject ad;
        synchronized (AdNetworkSdk.class) {
            Deque<JSONObject> queue = ads.get(platform + "/" + slotId);
            ad = queue != null ? queue.poll() : null;
        }
        if (ad != null) {
            listener.onLoaded(ad);
        } else {
            listener.onError(ERROR_NO_AD, "no ad for " + platform + "/" + slotId);
        }
    }
}
