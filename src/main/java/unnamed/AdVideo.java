/*
 * Wraps an ad's video JSON object and reads each field from it on demand.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The video of an ad.
 */
public class AdVideo {
    private final JSONObject json;

    public AdVideo(JSONObject json) {
        this.json = json;
    }

    public String getVideoUrl() {
        // Missing keys give an empty string here and in the other text getters, and 0 for the
        // duration; a null json throws on any getter.
        return json.optString("url");
    }

    public String getVideoMime() {
        return json.optString("mime");
    }

    public String getVideoPath() {
        return json.optString("path");
    }

    public String getVideoQuality() {
        return json.optString("quality");
    }

    public int getVideoDuration() {
        return json.optInt("duration");
    }
}
