/*
 * Builds a JSON object on each call. It starts from a fresh JSONObject, merges extra with it
 * through JsonMerger, and puts the owner's params value under a decoded key. If that put throws,
 * the object is still returned without the key.
 */
package unnamed;

import org.json.JSONObject;

public class ExtraJsonTask implements JsonSources.JsonSource {
    public final Tracker owner;

    @Override
    public Object build() {
        JSONObject json = new JSONObject();
        JsonUtils.JsonMerger.merge(extra, json);
        String key = StringDecoder.decode("");
        try {
            json.put(key, owner.params.value);
        } catch (Throwable e) {
        }
        return json;
    }

    public final JSONObject extra;

    public ExtraJsonTask(Tracker owner, JSONObject extra) {
        this.owner=owner;
        this.extra = extra;
    }
}
