// Stand-in for the device report server (an outside server, not reachable here): a small HTTP server on this
// machine that keeps each request it receives (path and JSON body) and answers each with a JSON object. When told
// to (askResend), it answers the next request with the delay after which the client is to send again, under the
// key the client reads (a hidden key: it reads as ""). The host finds it through the system property
// UrlHelper.HOST_PROPERTY, set to url().
package unnamed;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class ReportServer {
    /** One request received. */
    public static final class Received {
        public final String path;
        public final JSONObject body;

        Received(String path, JSONObject body) {
            this.path = path;
            this.body = body;
        }
    }

    private static final String RESEND_DELAY_KEY = StringDecoder.decode("");

    private final HttpServer server;
    private final List<Received> received = new ArrayList<>();
    private long resendDelay = -1;

    private ReportServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on a free port of this machine's loopback address. */
    public static ReportServer start() throws IOException {
        ReportServer report = new ReportServer(HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        report.server.createContext("/", exchange -> {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject answer = new JSONObject();
            try {
                report.receive(exchange.getRequestURI().getPath(), text.isEmpty() ? new JSONObject() : new JSONObject(text), answer);
            } catch (JSONException e) {
                exchange.sendResponseHeaders(400, -1);
                exchange.close();
                return;
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        report.server.start();
        return report;
    }

    private synchronized void receive(String path, JSONObject body, JSONObject answer) throws JSONException {
        received.add(new Received(path, body));
        if (resendDelay > 0) {
            answer.put(RESEND_DELAY_KEY, resendDelay);
            resendDelay = -1;
        }
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The next answer asks the client to send again after delayMillis. */
    public synchronized void askResend(long delayMillis) {
        resendDelay = delayMillis;
    }

    public synchronized List<Received> received() {
        return new ArrayList<>(received);
    }

    public void stop() {
        server.stop(0);
    }
}
