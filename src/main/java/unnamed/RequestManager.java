/*
 * Requests a URL on a TaskScheduler background thread, reads and discards the body, then reports
 * the outcome to the Callback on the main thread. The connect and read timeouts both follow
 * FeedAdLoader's timeout.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Requests a URL (an ad's tracking URL) off the main thread, within the timeout the SDK was started with, and
 * answers on the main thread.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private static final int DEFAULT_TIMEOUT_MS = 10000;

    public interface Callback {
        void onResult(boolean success, Integer code, String msg, String extra);
    }

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void request(Context context, final String url, final Callback callback) {
        TaskScheduler.schedule(() -> {
            boolean success;
            Integer code = null;
            String msg = "";
            try {
                long timeout = FeedAdLoader.getInstance().getTimeout();
                // For example, a timeout of 3000 gives 3000 ms for each; 0 or a negative value
                // gives 10000 ms.
                int timeoutMs = timeout > 0 ? (int) timeout : DEFAULT_TIMEOUT_MS;
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    while (in.read(buffer) != -1) {
                        // the answer's body is not needed
                    }
                }
                if (connection instanceof HttpURLConnection) {
                    code = ((HttpURLConnection) connection).getResponseCode();
                }
                // For a non-HTTP connection the code stays null, and reading the stream alone
                // counts as success. For HTTP only 2xx counts: 204 / 100 = 2 passes, while 304 /
                // 100 = 3 fails.
                success = code == null || code / 100 == 2;
            } catch (Exception e) {
                success = false;
                // String.valueOf turns a null message into the text "null", so the callback never
                // receives a null msg.
                msg = String.valueOf(e.getMessage());
            }
            final boolean ok = success;
            final Integer answerCode = code;
            final String answerMsg = msg;
            // The final copies let the main-thread lambda capture the results, and the URL is
            // passed back as extra.
            TaskScheduler.post(() -> {
                if (callback != null) {
                    callback.onResult(ok, answerCode, answerMsg, url);
                }
            });
        });
    }
}
