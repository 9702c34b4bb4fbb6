package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes a meteor ad in its plain JSON form (documented in README.md), and reads its texts and URLs.
 */
public class NativeAdDataUtils {

    /** The ad as JSON text, as {@link #parse} reads it back; "" for no ad. */
    public static String encode(VideoConfig config) {
        return config != null ? config.toJson().toString() : "";
    }

    /**
     * The ad that the JSON describes. The plain format has a single form, so {@code strict} changes nothing.
     */
    public static VideoConfig parse(JSONObject json, boolean strict) throws JSONException {
        if (json == null) {
            throw new JSONException("no ad");
        }
        return new VideoConfig(json);
    }

    public static boolean isVideo(VideoConfig config) {
        return config != null && config.getVideo() != null && !config.getVideo().getVideoUrl().isEmpty();
    }

    public static boolean isImage(VideoConfig config) {
        return !getImageUrl(config).isEmpty();
    }

    public static boolean isAnimAd(VideoConfig config) {
        return config != null && config.toJson().optBoolean("anim");
    }

    public static String getImageUrl(VideoConfig config) {
        return config != null && config.getImageMain() != null ? config.getImageMain().getUrl() : "";
    }

    public static String getAppName(VideoConfig config) {
        return config != null ? config.getAppName() : "";
    }

    public static String getIconUrl(VideoConfig config) {
        return config != null && config.getAppInfo() != null ? config.getAppInfo().getIconUrl() : "";
    }

    public static String getSummary(VideoConfig config) {
        return config != null ? config.getDescription() : "";
    }

    public static String getButtonText(VideoConfig config) {
        return config != null ? config.toJson().optString("button") : "";
    }

    public static int getScoreCount(VideoConfig config) {
        return config != null ? config.app().optInt("comments") : 0;
    }
}
