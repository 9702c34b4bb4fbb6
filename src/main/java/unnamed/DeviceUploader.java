/*
 * Sends a device id to the report server: the URL joins the host with the path device and upload,
 * the body is a JSON object holding device_id, and the answer goes to the given listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Uploads a new device id to the report server. */
public class DeviceUploader extends BaseApi {

    public DeviceUploader(Context context) {
        super(context);
    }

    @Override
    public String getPath() {
        return "device";
    }

    public void upload(String deviceId, RequestCallbacks.Listener<JSONObject> listener,
                       RequestCallbacks.ErrorListener errorListener) {
        try {
            JsonRequest.builder(context)
                    .url(buildUrl("upload"))
                    .params(new JSONObject().put("device_id", deviceId))
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(1)
                    .build()
                    .execute();
        } catch (JSONException e) {
            // Only building the JSON body can throw here; the error is logged, no request goes out
            // and neither listener is called.
            ErrorReporter.report(e);
        }
    }
}
