package unnamed;

import org.json.JSONObject;

/**
 * One creative of an ad: an image (url, md5) or the ad's creative info (id, template, style, uuid).
 */
public class AdCreative {
    private final JSONObject json;

    public AdCreative(JSONObject json) {
        this.json = json;
    }

    public String getId() {
        return json.optString("id");
    }

    public String getUrl() {
        return json.optString("url");
    }

    public String getMd5() {
        return json.optString("md5");
    }

    public String getTemplateId() {
        return json.optString("template_id");
    }

    public String getStyle() {
        return json.optString("style");
    }

    public String getUuid() {
        return json.optString("uuid");
    }
}
