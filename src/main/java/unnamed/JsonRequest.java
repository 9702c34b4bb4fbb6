/*
 * Sends one JSON HTTP request per execute call. The fields fixed by Builder.build are used by send
 * inside a TaskScheduler background task. The parsed answer goes to listener and any thrown
 * exception goes to errorListener, each through TaskScheduler.post. Any method value other than 1
 * keeps HttpURLConnection's default GET with no body. Non-2xx statuses, timeouts and JSON parse
 * failures all become exceptions that reach errorListener.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * An HTTP request with a JSON body and a JSON answer, made on a background thread; the answer or the error comes
 * back on the main thread. Method 0 is GET, 1 is POST.
 */
public class JsonRequest {
    private final String url;
    private final JSONObject params;
    private final RequestCallbacks.Listener<JSONObject> listener;
    private final RequestCallbacks.ErrorListener errorListener;
    private final int method;

    private JsonRequest(Builder builder) {
        url = builder.url;
        params = builder.params;
        listener = builder.listener;
        errorListener = builder.errorListener;
        method = builder.method;
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public void execute() {
        // All network work runs inside the scheduled task; the callbacks are posted separately
        // rather than called from this thread.
        TaskScheduler.schedule(() -> {
            try {
                JSONObject answer = send();
                if (listener != null) {
                    TaskScheduler.post(() -> listener.onResponse(answer));
                }
            } catch (Exception e) {
                // The failure is logged whether or not an error listener is set.
                Logger.w(null, "request to " + url + " failed: " + e);
                if (errorListener != null) {
                    TaskScheduler.post(() -> errorListener.onErrorResponse(e));
                }
            }
        });
    }

    private JSONObject send() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connect and read each time out after 10 seconds, and the timeout is delivered to
            // errorListener as an exception.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (method == 1) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // With no params, a POST still sends an empty JSON object.
                String body = "{}";
                if (params != null) {
                    synchronized (params) { // a late writer may still be adding to it
                        body = params.toString();
                    }
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Integer division keeps only the hundreds digit: 204 gives 2 and passes, while 301
            // gives 3 and throws.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reading stops at end of stream, where read returns -1; the > 0 test also stops
                // on a zero-length read.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                String text = body.toString("UTF-8").trim();
                // An empty or whitespace-only body gives an empty object instead of a parse error.
                return text.isEmpty() ? new JSONObject() : new JSONObject(text);
            }
        } finally {
            // Disconnect runs even when writing, the status check or parsing throws.
            connection.disconnect();
        }
    }

    public static class Builder {
        private String url;
        private JSONObject params;
        private RequestCallbacks.Listener<JSONObject> listener;
        private RequestCallbacks.ErrorListener errorListener;
        /**
         * This defaults to 0, so a request is a GET unless method(1) is called.
         */
        private int method;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(JSONObject params) {
            this.params = params;
            return this;
        }

        public Builder listener(RequestCallbacks.Listener<JSONObject> listener) {
            this.listener = listener;
            return this;
        }

        public Builder errorListener(RequestCallbacks.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public JsonRequest build() {
            return new JsonRequest(this);
        }
    }
}
