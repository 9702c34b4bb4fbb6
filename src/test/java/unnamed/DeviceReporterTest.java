/*
 * Tests DeviceReporter against a local ReportServer. A report reaches the root path with the app
 * id among its media ids, and a scheduled report is sent again when the server asks for a resend.
 * An error string is posted, and a stopped server yields an error callback with no answer. Setup
 * initialises the SDK, Sdk and DeviceIdManager before creating the reporter, and results arrive on
 * other threads, so they are kept in copy-on-write lists and awaited by polling.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DeviceReporterTest {
    private ReportServer server;
    private DeviceReporter reporter;
    private final List<JSONObject> answers = new CopyOnWriteArrayList<>();
    private final List<Exception> errors = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        server = ReportServer.start();
        System.setProperty(UrlHelper.HOST_PROPERTY, server.url());
        Application app = RuntimeEnvironment.getApplication();
        new AdDispatcher().initSdk(app, new AdRequest2("source", 1000));
        Sdk.init("app-1", new Sdk.Config("user", false), null);
        DeviceIdManager.getInstance().init(app);
        reporter = new DeviceReporter(app);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 500 times, each time advancing Robolectric's main looper by 20 ms and then
     * sleeping 20 ms, so that posted main-thread work and background network work both get to run;
     * that is about 10 s in all before the final assert fails.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Reports go to the root path, and other requests to the server are not counted.
     */
    private long reports() {
        return server.received().stream().filter(r -> r.path.equals("/")).count();
    }

    @Test
    public void reportReachesTheServerWithTheMediaIds() throws Exception {
        reporter.report(false, answers::add, errors::add);
        await(() -> !answers.isEmpty());
        assertEquals(1, reports());
        // the fields are written under hidden keys, which collapse into one entry: the media ids are written last
        JSONArray mediaIds = server.received().stream().filter(r -> r.path.equals("/")).findFirst().get()
                .body.getJSONArray(StringDecoder.decode(""));
        assertTrue(mediaIds.toString(), mediaIds.toString().contains("\"app-1\""));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void scheduledReportIsSentAgainWhenTheServerAsks() throws Exception {
        // With a resend requested, one scheduled report call produces two requests at the root
        // path but still only one answer.
        server.askResend(300);
        reporter.report(true, answers::add, errors::add);
        await(() -> !answers.isEmpty());
        assertEquals(2, reports());
        assertEquals(1, answers.size());
    }

    @Test
    public void errorIsPosted() throws Exception {
        reporter.reportError("broken");
        await(() -> reports() == 1);
        assertEquals("broken", server.received().get(server.received().size() - 1).body.getString(StringDecoder.decode("")));
    }

    @Test
    public void unreachableServerAnswersTheErrorListener() throws Exception {
        server.stop();
        reporter.report(false, answers::add, errors::add);
        await(() -> !errors.isEmpty());
        assertTrue(answers.isEmpty());
    }
}
