/*
 * Checks twelve small pieces of the app under Robolectric with a real Application, each in its own
 * test with its own inputs. Several reach app singletons through getInstance. Some compare against
 * hidden strings read through StringDecoder.decode, so the expected value comes from the same
 * decoder instead of being written out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.ta.utdid2.device.UTDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SmallJobsTest {

    @Test
    public void toastShowsTheMessage() {
        Application app = RuntimeEnvironment.getApplication();
        new AdDispatcher().initSdk(app, new AdRequest2("source", 1000));
        ToastPresenter.getInstance().showMessage("hello");
        // ShadowToast records toasts instead of drawing them, so the text of the latest one can be
        // read back.
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void intentOfType4105BecomesIntentData() {
        IntentResultHandler handler = new IntentResultHandler();
        // The extra is stored under the empty key with spaces around the number; the test expects
        // the handler to trim it and read 7 as id, count and name.
        Intent intent = new Intent().putExtra("", " 7 ");
        IntentData data = (IntentData) handler.handle(RuntimeEnvironment.getApplication(), 4105, intent);
        assertEquals(7, data.getId());
        assertEquals(7, data.getCount());
        assertEquals("7", data.getName());
        // Another request code, 4106, or a value that is not a number, gives null instead of
        // IntentData.
        assertNull(handler.handle(RuntimeEnvironment.getApplication(), 4106, intent));
        assertNull(handler.handle(RuntimeEnvironment.getApplication(), 4105, new Intent().putExtra("", "x")));
    }

    @Test
    public void dispatcherRunsNowOrOnItsBackgroundThread() throws Exception {
        // Synchronized because the second task adds from the dispatcher's thread while the test
        // thread later reads.
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(1);
        BackgroundDispatcher dispatcher = BackgroundDispatcher.getInstance().setSettings(new DispatchSettings.Config());
        // The test expects dispatchNow to run the task on the calling thread before returning, so
        // its thread is entry 0, while execute hands the second task to another thread, entry 1.
        dispatcher.dispatchNow(settings -> threads.add(Thread.currentThread()));
        dispatcher.execute(settings -> {
            threads.add(Thread.currentThread());
            done.countDown();
        });
        // Waits at most five seconds for the background task; a false result fails the test
        // instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(Thread.currentThread(), threads.get(0));
        assertNotEquals(Thread.currentThread(), threads.get(1));
    }

    @Test
    public void compositeActionCombines() {
        List<String> ran = new ArrayList<>();
        Action a = context -> ran.add("a");
        Action b = context -> ran.add("b");
        // A list of only NONE combines to NONE itself, and one real action among NONE entries
        // comes back as the same object, not wrapped.
        assertSame(Action.NONE, CompositeAction.combine(Arrays.asList(Action.NONE, Action.NONE)));
        assertSame(a, CompositeAction.combine(Arrays.asList(Action.NONE, a)));
        // With two real actions the combined one runs them in list order, skipping NONE; the null
        // context is ignored by both lambdas.
        CompositeAction.combine(Arrays.asList(a, Action.NONE, b)).execute(null);
        assertEquals(Arrays.asList("a", "b"), ran);
    }

    @Test
    public void trackingAcceptsActiveEventsWithBit8() {
        TrackingAcceptor acceptor = new TrackingAcceptor();
        // 8 | 1 is 9, which has the 8 bit set, so it passes; 4 lacks that bit, an inactive event
        // fails even with 8, and an event without TrackInfo is refused rather than throwing.
        assertTrue(acceptor.accept(new TrackEvent(true, new TrackEvent.TrackInfo(8 | 1))));
        assertFalse(acceptor.accept(new TrackEvent(true, new TrackEvent.TrackInfo(4))));
        assertFalse(acceptor.accept(new TrackEvent(false, new TrackEvent.TrackInfo(8))));
        assertFalse(acceptor.accept(new TrackEvent(true, null)));
    }

    @Test
    public void extraJsonMergedWithOwnersValue() throws Exception {
        Tracker owner = new Tracker();
        // The owner's value is the one the built JSON must carry under a hidden key.
        owner.params.value = 42;
        // build gives an Object, hence the cast; the extra JSON's own key a must keep its value 1
        // after the merge.
        JSONObject json = (JSONObject) new ExtraJsonTask(owner, new JSONObject().put("a", 1)).build();
        assertEquals(1, json.getInt("a"));
        assertEquals(42, json.get(StringDecoder.decode("")));
    }

    @Test
    public void uriConstantsDescribeKnownCodesOnly() {
        // Code 2002 has a description, read through the same decoder; 2001 has none and gives
        // null.
        assertEquals(StringDecoder.decode(""), UriConstants.describe(2002));
        assertNull(UriConstants.describe(2001));
    }

    @Test
    public void fullEventWithoutAdStatsDoesNotThrow() {
        // A null ad-stats argument must go through without an exception; the test has no assertion
        // and passes when the call returns.
        EventReporter.reportFull(null, 0L, 10L, 1);
    }

    @Test
    public void nativeTimerGivesTheProcessCpuTime() {
        // ProcessHandle reads the JVM's own CPU time just before and after, so the native reading
        // must fall between the two.
        long before = ProcessHandle.current().info().totalCpuDuration().get().toNanos();
        // The pid is narrowed to int because nativeTimeNanos takes an int.
        long nanos = NativeTimer.nativeTimeNanos((int) ProcessHandle.current().pid());
        long after = ProcessHandle.current().info().totalCpuDuration().get().toNanos();
        // the process clock counts in ticks of 10 ms
        long tick = TimeUnit.MILLISECONDS.toNanos(10);
        // One tick of slack on each side covers rounding to whole ticks: with before at 1,003 ms
        // and after at 1,005 ms, a reading of 1,000 ms still passes, since 993 <= 1,000 <= 1,015.
        assertTrue(before + " <= " + nanos + " <= " + after, before - tick <= nanos && nanos <= after + tick);
    }

    @Test
    public void loggerAdapterForwardsEvents() {
        List<Object> logged = new ArrayList<>();
        Throwable error = new IllegalStateException();
        // The lambda stands in for the log sink and records both arguments in the order they
        // arrive.
        new LoggerAdapter((message, throwable) -> {
            logged.add(message);
            logged.add(throwable);
        }).onEvent(new LogEvent("m", error));
        assertEquals(Arrays.asList("m", error), logged);
    }

    @Test
    public void deviceIdHelperGivesTheUtdidOfThisInstall() {
        DeviceIdHelper helper = DeviceIdHelper.getInstance();
        helper.attachContext(RuntimeEnvironment.getApplication());
        // Both sides ask for the id of the same application, so the helper must give exactly what
        // UTDevice gives.
        assertEquals(UTDevice.getUtdid(RuntimeEnvironment.getApplication()), helper.getUtdid());
        // its root paths are hidden strings, which read as "" and name no file
        assertFalse(DeviceIdHelper.checkRootFiles());
    }

    @Test
    public void brvahAdapterTakesTheProjectsLongClickListener() {
        // setup moves the activity through create, start and resume, so the list gets a window to
        // lay out in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row is built in code as a TextView with id text1, so no layout resource is inflated
        // for layout id 0.
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(0, new ArrayList<>(Arrays.asList("a", "b"))) {
                    @Override
                    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                        TextView item = new TextView(parent.getContext());
                        item.setId(android.R.id.text1);
                        return createBaseViewHolder(item);
                    }

                    @Override
                    protected void convert(BaseViewHolder holder, String text) {
                        holder.setText(android.R.id.text1, text);
                    }
                };
        List<Integer> heard = new ArrayList<>();
        // The listener is the project's OnItemChildLongClickListener type and records the position
        // it is given.
        OnItemChildLongClickListener listener = (a, view, position) -> heard.add(position);
        // Registering text1 as a child long-click id is what routes long clicks on that view to
        // the listener.
        adapter.addChildLongClickViewIds(android.R.id.text1);
        adapter.setOnItemChildLongClickListener(listener);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling the main looper runs the pending layout, so both rows exist as children 0 and 1.
        shadowOf(Looper.getMainLooper()).idle();
        // performLongClick returns true only when a listener handled it, and the second row must
        // report position 1.
        assertTrue(list.getChildAt(1).performLongClick());
        assertEquals(Arrays.asList(1), heard);
    }
}
