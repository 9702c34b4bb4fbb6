// Stand-in for the meteor ad server and the SDK's bridge to it (an ad service, not reachable here): see the class comment.
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the meteor ad server and the SDK's bridge to it. It serves the ads it is given: a JSON array of
 * ads (format in README.md) in the file that the system property {@value #ADS_FILE_PROPERTY} names, each read by
 * {@link NativeAdDataUtils#parse}. A request gets the ads whose slot id is the one asked for, or an error when
 * there is none. Answers come at once, on the caller's thread.
 */
public class AdSdkBridge {
    public static final String ADS_FILE_PROPERTY = "meteor.ads.file";

    /** Starts the SDK for the app (source) id of the request. */
    public static void initialize(Context context, AdRequest2 request, Consumer<String> onSuccess,
                                  Consumer<Throwable> onError) {
        if (context == null || request == null || TextUtils.isEmpty(request.getSourceId())) {
            onError.accept(new IllegalArgumentException("no context or source id"));
            return;
        }
        AppContext.init(context, false);
        onSuccess.accept(request.getSourceId());
    }

    /** One ad for the slot of the config. */
    public static void load(Context context, AdConfig config, Consumer<VideoConfig> onSuccess,
                            Consumer<Throwable> onError) {
        try {
            onSuccess.accept(adsFor(config.getSlotId(), 1).get(0));
        } catch (Exception e) {
            onError.accept(e);
        }
    }

    /** Up to the request's count of ads for its slot. */
    public static void loadFeed(Context context, FeedRequest request, Consumer<List<VideoConfig>> onSuccess,
                                Consumer<Throwable> onError) {
        try {
            onSuccess.accept(adsFor(request.getSlotId(), request.getCount()));
        } catch (Exception e) {
            onError.accept(e);
        }
    }

    private static List<VideoConfig> adsFor(String slotId, int count) throws IOException, JSONException {
        String file = System.getProperty(ADS_FILE_PROPERTY);
        if (TextUtils.isEmpty(file)) {
            throw new IOException("no ads file: set " + ADS_FILE_PROPERTY);
        }
        JSONArray ads = new JSONArray(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        List<VideoConfig> found = new ArrayList<>();
        for (int i = 0; i < ads.length() && found.size() < count; i++) {
            VideoConfig ad = NativeAdDataUtils.parse(ads.getJSONObject(i), true);
            if (ad.getSlot() != null && ad.getSlot().getId().equals(slotId)) {
                found.add(ad);
            }
        }
        if (found.isEmpty()) {
            throw new IOException("no ad for slot " + slotId);
        }
        return found;
    }
}
