package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** JSON helpers. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** Copies JSON objects' entries. */
    public static final class JsonMerger {
        private JsonMerger() {
        }

        /** Puts each entry of source into target; a null source adds nothing. */
        public static void merge(JSONObject source, JSONObject target) {
            if (source == null) {
                return;
            }
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    target.put(key, source.opt(key));
                } catch (JSONException ignored) {
                }
            }
        }
    }
}
