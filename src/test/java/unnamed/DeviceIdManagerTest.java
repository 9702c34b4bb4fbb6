/*
 * Tests how DeviceIdManager obtains a device id. On a first start it takes SmAntiFraud's id, saves
 * it in DeviceStore and uploads it to a local ReportServer. Later starts answer from the store, an
 * id fetched eight days ago is fetched again, and with no id the callback gets null once the
 * DeviceStore timeout passes. Before each test the server starts, UrlHelper's host property points
 * at it, the SDK is initialised, and newProcess resets the singleton's in-memory state by
 * reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ishumei.smantifraud.SmAntiFraud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdManagerTest {
    private ReportServer server;
    private Application app;
    /**
     * Callback results land here, so tests can wait for them with a timeout.
     */
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();

    @Before
    public void start() throws Exception {
        server = ReportServer.start();
        System.setProperty(UrlHelper.HOST_PROPERTY, server.url());
        app = RuntimeEnvironment.getApplication();
        new AdDispatcher().initSdk(app, new AdRequest2("source", 1000));
        newProcess();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Forgets what this run of the app knew, as a new process would (the stored preferences stay). */
    private static void newProcess() throws Exception {
        set(DeviceIdManager.getInstance(), DeviceIdManager.class, "deviceId", null);
        ((AtomicBoolean) get(DeviceIdManager.class, "resolving")).set(false);
        ((List<?>) get(DeviceIdManager.class, "callbacks")).clear();
        set(null, SmAntiFraud.class, "deviceId", "");
    }

    /**
     * Reads a static field by name, making a private one accessible first.
     */
    private static Object get(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Writes a field by name; owner is null for a static field.
     */
    private static void set(Object owner, Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /**
     * Counts only requests to the upload path and ignores any other traffic that reaches the same
     * server.
     */
    private long uploads() {
        return server.received().stream().filter(r -> r.path.equals("/device/upload")).count();
    }

    @Test
    public void firstStartGetsTheServersIdSavesAndUploadsItThenAnswersFromTheCache() throws Exception {
        DeviceIdManager.getInstance().init(app);
        DeviceIdManager.getInstance().getDeviceId(answers::add);
        String id = answers.poll(5, TimeUnit.SECONDS);
        assertEquals(SmAntiFraud.getDeviceId(), id);
        assertEquals(id, DeviceStore.load());
        // The upload runs in the background, so the test polls for up to 250 × 20 ms = 5 s before
        // reading its body.
        for (int i = 0; i < 250 && uploads() == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(id, server.received().get(0).body.getString("device_id"));

        DeviceIdManager.getInstance().getDeviceId(answers::add);
        // The second answer must already be queued, so poll() without a timeout is enough.
        assertEquals(id, answers.poll());
    }

    @Test
    public void laterStartAnswersTheStoredIdAtOnceWithoutUploading() throws Exception {
        app.getSharedPreferences("smantifraud", 0).edit().putString("smid", "stored-id").commit();
        DeviceStore.save("stored-id");
        long start = System.nanoTime();
        // The id is requested before init and must still be answered, well within three quarters
        // of the store's timeout, which shows the stored id was used instead of a wait.
        DeviceIdManager.getInstance().getDeviceId(answers::add);
        DeviceIdManager.getInstance().init(app);
        assertEquals("stored-id", answers.poll(5, TimeUnit.SECONDS));
        assertTrue(System.nanoTime() - start < TimeUnit.MILLISECONDS.toNanos(DeviceStore.getTimeout() * 3 / 4));
        // Waiting 300 ms gives any background upload time to appear before checking that none
        // happened and no second answer came.
        Thread.sleep(300);
        assertEquals(0, uploads());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void anIdFetchedSevenDaysAgoIsFetchedAgain() throws Exception {
        app.getSharedPreferences("smantifraud", 0).edit().putString("smid", "new-id").commit();
        DeviceStore.save("old-id");
        // A fetch time eight days back is older than seven days, so old-id is replaced by the id
        // held in the smantifraud preferences.
        app.getSharedPreferences("device_store", 0).edit()
                .putLong("fetch_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)).commit();
        set(DeviceIdManager.getInstance(), DeviceIdManager.class, "deviceId", "old-id");
        DeviceIdManager.getInstance().init(app);
        DeviceIdManager.getInstance().getDeviceId(answers::add);
        assertEquals("new-id", answers.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void withoutAnIdTheCallerIsAnsweredWhenTheTimeoutRunsOut() throws Exception {
        long start = System.nanoTime();
        DeviceIdManager.getInstance().getDeviceId(id -> answers.add(String.valueOf(id)));
        assertEquals("null", answers.poll(DeviceStore.getTimeout() + 3000, TimeUnit.MILLISECONDS));
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(DeviceStore.getTimeout()));
    }
}
