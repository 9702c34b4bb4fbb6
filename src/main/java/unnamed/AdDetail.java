/*
 * Wraps an ad's JSON object and reads each field on every getter call, so nothing is parsed or
 * checked up front. A null object becomes an empty one, so getters never meet a null root. For
 * missing keys, string getters return empty text and boxed numeric getters return null. Nested
 * objects such as app, summary, video, image and slot are looked up anew each time, and app falls
 * back to an empty object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad as the ad server describes it, read from its JSON (format in README.md).
 */
public class AdDetail {
    protected final JSONObject json;

    public AdDetail(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    /** The JSON this ad was read from. */
    public JSONObject toJson() {
        return json;
    }

    protected JSONObject app() {
        JSONObject app = json.optJSONObject("app");
        return app != null ? app : new JSONObject();
    }

    /**
     * Checks has() first so that a missing key gives null, where optInt alone would give 0. A
     * present but non-numeric value still gives optInt's 0.
     */
    private Integer optInteger(JSONObject from, String key) {
        return from.has(key) ? from.optInt(key) : null;
    }

    private Long optLong(JSONObject from, String key) {
        return from.has(key) ? from.optLong(key) : null;
    }

    private Double optDouble(JSONObject from, String key) {
        return from.has(key) ? from.optDouble(key) : null;
    }

    private AdCreative creative(String key) {
        JSONObject creative = json.optJSONObject(key);
        return creative != null ? new AdCreative(creative) : null;
    }

    public String getAdId() {
        return json.optString("id");
    }

    public String getAdName() {
        return json.optString("name");
    }

    public Integer getWidth() {
        return optInteger(json, "width");
    }

    public Integer getHeight() {
        return optInteger(json, "height");
    }

    public String getPackageName() {
        return app().optString("package");
    }

    public String getAppName() {
        return app().optString("name");
    }

    public String getDeveloper() {
        return app().optString("developer");
    }

    public String getVersion() {
        return app().optString("version");
    }

    public String getDescription() {
        JSONObject summary = json.optJSONObject("summary");
        return summary != null ? summary.optString("content") : "";
    }

    public Double getPrice() {
        return optDouble(json, "price");
    }

    public Double getEcpm() {
        return optDouble(json, "ecpm");
    }

    public String getLandingUrl() {
        return json.optString("landing_url");
    }

    /**
     * The score is stored as text, and a missing score reads as an empty string, which
     * Float.valueOf rejects. Missing and unparsable scores therefore both yield null.
     */
    public Float getRating() {
        try {
            return Float.valueOf(app().optString("score"));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public String getCategory() {
        return app().optString("category");
    }

    public Long getDuration() {
        return optLong(json, "duration");
    }

    public String getTemplate() {
        return json.optString("template");
    }

    /**
     * Gives 1 when a video object exists and 0 otherwise, so it is never null despite the Integer
     * type.
     */
    public Integer getVideoFlag() {
        return getVideo() != null ? 1 : 0;
    }

    public Long getVideoLength() {
        // Calls getVideo twice, and each call builds a fresh AdVideo. Gives null when there is no
        // video object.
        return getVideo() != null ? (long) getVideo().getVideoDuration() : null;
    }

    public AdVideo getVideo() {
        JSONObject video = json.optJSONObject("video");
        return video != null ? new AdVideo(video) : null;
    }

    public AdCreative getImageMain() {
        return creative("image");
    }

    public AdCreative getImageSecond() {
        return creative("image2");
    }

    public AdCreative getImageIcon() {
        // The icon is a plain URL string under app. It is wrapped into a one-key object so callers
        // read it through AdCreative.getUrl, and an empty or missing icon gives null.
        String icon = app().optString("icon");
        try {
            return icon.isEmpty() ? null : new AdCreative(new JSONObject().put("url", icon));
        } catch (JSONException e) {
            return null;
        }
    }

    public VideoConfig.Slot getSlot() {
        JSONObject slot = json.optJSONObject("slot");
        return slot != null ? new VideoConfig.Slot(slot) : null;
    }
}
