/*
 * Wraps the ad JSON held by AdDetail and exposes its nested objects through small read-only views.
 * Each view reads its object's keys on demand instead of copying them. A missing nested object
 * makes its getter return null, while a missing key inside a view gives optString's empty default.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A meteor ad: its app, video or image, card, summary, template and interaction types, slot, creative,
 * tracking, meta, extra and price, read from the ad's JSON (format in README.md).
 */
public class VideoConfig extends AdDetail {

    public VideoConfig(JSONObject json) {
        super(json);
    }

    /**
     * optJSONObject returns null both for a missing key and for a value that is not an object, so
     * every getter built on part treats the two cases alike.
     */
    private JSONObject part(String key) {
        return json.optJSONObject(key);
    }

    public AppInfo getAppInfo() {
        // Unlike the other getters, this only checks that the app key exists, and then builds
        // AppInfo from app() rather than from part.
        return json.has("app") ? new AppInfo(app()) : null;
    }

    public Card getCard() {
        // Each call builds a new Card over the same nested JSON object, so the Cards from separate
        // calls read the same data.
        return part("card") != null ? new Card(part("card")) : null;
    }

    public Summary getSummary() {
        return part("summary") != null ? new Summary(part("summary")) : null;
    }

    public int getTemplateType() {
        // Defaults to 1 when the key is absent or not numeric. A numeric string still counts,
        // because optInt coerces it: "3" gives 3.
        return json.optInt("template_type", 1);
    }

    public int getInteractionType() {
        return json.optInt("interaction_type", 1);
    }

    public AdCreative getCreative() {
        return part("creative") != null ? new AdCreative(part("creative")) : null;
    }

    public Tracking getTracking() {
        return part("tracking") != null ? new Tracking(part("tracking")) : null;
    }

    public Meta getMeta() {
        return part("meta") != null ? new Meta(part("meta")) : null;
    }

    public JSONObject getExtra() {
        // Returns the stored extra object itself, so changes a caller makes to it show up in this
        // ad's JSON.
        return part("extra");
    }

    public static class AppInfo {
        private final JSONObject json;

        AppInfo(JSONObject json) {
            this.json = json;
        }

        public String getName() {
            return json.optString("name");
        }

        public String getIconUrl() {
            return json.optString("icon");
        }

        public String getScore() {
            return json.optString("score");
        }

        public String getSource() {
            return json.optString("source");
        }
    }

    public static class Card {
        private final JSONObject json;

        Card(JSONObject json) {
            this.json = json;
        }

        public String getImageUrl() {
            return json.optString("image");
        }

        public String getTitle() {
            return json.optString("title");
        }
    }

    public static class Summary {
        private final JSONObject json;

        Summary(JSONObject json) {
            this.json = json;
        }

        public String getContent() {
            return json.optString("content");
        }
    }

    public static class Slot {
        private final JSONObject json;

        Slot(JSONObject json) {
            this.json = json;
        }

        public String getId() {
            return json.optString("id");
        }
    }

    public static class Tracking {
        private final JSONObject json;

        Tracking(JSONObject json) {
            this.json = json;
        }

        public String getUrl() {
            return json.optString("url");
        }
    }

    public static class Meta {
        private final JSONObject json;

        Meta(JSONObject json) {
            this.json = json;
        }

        public String getHash() {
            return json.optString("hash");
        }
    }
}
