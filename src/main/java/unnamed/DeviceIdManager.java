/*
 * Obtains a device id from the SmAntiFraud SDK, keeps it in the deviceId field and passes it to
 * callers through callbacks. init configures and creates the SDK and registers a server-id
 * listener. getDeviceId answers at once when an id is cached and the last fetch is under a week
 * old; otherwise it joins or starts a request and also schedules a timeout that answers with
 * whatever id is known by then. Waiting callbacks sit in a static list, and the static resolving
 * flag keeps a single server request in flight until finishFetch drains the list and clears it.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.ishumei.smantifraud.SmAntiFraud;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceIdManager {

    public static final String TAG = StringDecoder.decode("");
    private static final String ORGANIZATION = StringDecoder.decode("");
    private static final String APP_ID = StringDecoder.decode("");
    private static final String PUBLIC_KEY = StringDecoder.decode("");
    private String deviceId;

    /**
     * Copy-on-write, so finishFetch can remove entries while iterating and other threads can add
     * entries concurrently.
     */
    private static final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Set while a server-id listener is registered and not yet finished; requestDeviceId uses it
     * to avoid a second registration.
     */
    private static final AtomicBoolean resolving = new AtomicBoolean(false);

    public interface Callback {
        void onResult(String deviceId);
    }

    /**
     * Forwards only the first result it receives; every later call is ignored.
     */
    public static class OnceCallback implements Callback {
        private final Callback delegate;
        private final AtomicBoolean done = new AtomicBoolean(false);

        public OnceCallback(Callback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onResult(String deviceId) {
            if (done.compareAndSet(false, true)) {
                Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + deviceId);
                if (delegate != null) {
                    delegate.onResult(deviceId);
                }
            }
        }
    }

    public static final class Holder {
        private static final DeviceIdManager INSTANCE = new DeviceIdManager();

        private Holder() {
        }

        public static DeviceIdManager get() { return INSTANCE; }
    }

    public static DeviceIdManager getInstance() {
        return Holder.get();
}

    public void init(Context context) {
        Logger.d(TAG, StringDecoder.decode(""));

        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();

        Set<String> set = new HashSet<>();
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        set.add(StringDecoder.decode(""));
        option.setNotCollect(set);

        option.setOrganization(ORGANIZATION);
        option.setAppId(APP_ID);
        option.setPublicKey(PUBLIC_KEY);

        // Registers the server-id listener before the SDK is created; a null callback queues
        // nothing, and a cached id makes this return without registering.
        requestDeviceId(null, false);

        boolean success = SmAntiFraud.create(context, option);
        Logger.d(TAG, StringDecoder.decode("") + success);

        // When creation fails, no local SDK fetch is scheduled.
        if (success) {
            ensureDeviceId();
        }
    }

    public void getDeviceId(Callback callback) {
        Logger.d(TAG, StringDecoder.decode(""));
        boolean hasDeviceId = !TextUtils.isEmpty(deviceId);
        boolean freshEnough = true;

        // An id fetched seven or more days ago is requested again
        long lastFetchTime = DeviceStore.getLastFetchTime();
        // Example: a fetch eight days ago exceeds WEEK_IN_MILLIS (604800000 ms), so freshEnough
        // becomes false and the request below passes refresh=true.
        if (System.currentTimeMillis() - lastFetchTime >= DateUtils.WEEK_IN_MILLIS) {
            freshEnough = false;
            Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if (hasDeviceId && freshEnough) {
            Logger.d(TAG, StringDecoder.decode("") + deviceId);
            if (callback != null) {
                callback.onResult(deviceId);
            }
        } else {
            // Shared by the request path and the timeout, so the plain callback fires at most
            // once.
            AtomicBoolean completed = new AtomicBoolean(false);
            // While a request is in flight, the callback is wrapped in OnceCallback and queued.
            // finishFetch and the timeout both reach that same wrapper, so only the first delivery
            // gets through. With a null callback, nothing is queued and the timeout only logs.
            if (resolving.get()) {
                Logger.i(TAG, StringDecoder.decode(""));
                Callback once = new OnceCallback(callback);
                if (callback != null) {
                    callbacks.add(once);
                }
                callback = once;
            } else {
                Logger.i(TAG, StringDecoder.decode(""));
                Callback finalCb = callback;
                // Passing !freshEnough forces a new server request when the cached id is stale,
                // instead of returning the stale id.
                requestDeviceId(s -> completeDeviceId(finalCb, completed, s), !freshEnough);
            }
            // After the timeout the callback gets whatever id is known by then
            long timeout = DeviceStore.getTimeout();
            Callback finalCb = callback;
            TaskScheduler.scheduleDelayed(
                    () -> completeDeviceIdFromCache(finalCb, completed),
                    timeout
            );
        }
    }

    private void completeDeviceIdFromCache(Callback cb, AtomicBoolean completed) {
        completeWith(cb, completed, this.deviceId, true);
    }

    private void completeDeviceId(Callback cb, AtomicBoolean completed, String id) {
        completeWith(cb, completed, id, false);
    }

    private void completeWith(Callback cb, AtomicBoolean completed, String id, boolean fromCache) {
        // Whichever of the two completions arrives first wins; the other returns here.
        if (!completed.compareAndSet(false, true)) {
            return;
        }
        if (cb != null) {
            cb.onResult(id);
        }
        Logger.d(TAG, StringDecoder.decode("") + StringDecoder.decode(fromCache ? "" : "") + deviceId);
    }

    private void ensureDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Runs on the scheduler; fetchDeviceId checks again because another path may have set the
        // id in the meantime.
        TaskScheduler.schedule(() -> fetchDeviceId());
    }

    private void fetchDeviceId() {
        if (!TextUtils.isEmpty(deviceId)) {
            return;
        }
        long start = SystemClock.elapsedRealtime();
        // Synchronous SDK call, timed with elapsedRealtime for the log.
        String smid = SmAntiFraud.getDeviceId();
        long end = SystemClock.elapsedRealtime();
        Logger.d(TAG, StringDecoder.decode("") + (end - start) + StringDecoder.decode("") + smid);
        this.deviceId = smid;
    }

    private void requestDeviceId(Callback callback, boolean refresh) {
        // Without refresh, a cached id answers immediately and nothing is queued.
        if (!refresh && !TextUtils.isEmpty(deviceId)) {
            if (callback != null) {
                callback.onResult(deviceId);
            }
            return;
        }
        // Queued before the flag check, so a caller joining an in-flight request still receives
        // its result from finishFetch.
        if (callback != null) {
            callbacks.add(callback);
        }
        // Only the caller that flips the flag registers a listener; all others just wait in the
        // queue.
        if (!resolving.compareAndSet(false, true)) {
            return;
        }
        Logger.d(TAG, StringDecoder.decode(""));
        long startTime = SystemClock.elapsedRealtime();
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onError(int errorCode) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + errorCode);
                // On error, the id is read directly from the SDK on the scheduler, and finishFetch
                // is told it is not the server result.
                TaskScheduler.schedule(() -> onServerIdReady(startTime));
            }

            @Override
            public void onSuccess(String requestId) {
                // The previous stored id is compared with the new one; only a changed id is saved
                // and uploaded, and waiting callbacks are served before either step.
                String oldDeviceId = DeviceStore.load();
                deviceId = requestId;
                finishFetch(startTime, true);
                if (requestId.equals(oldDeviceId)) {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + oldDeviceId);
                    return;
                }

                DeviceStore.save(requestId);
                new DeviceUploader(AppEnv.getContext()).upload(requestId, null, null);
            }

            private void onServerIdReady(long startTime) {
                deviceId = SmAntiFraud.getDeviceId();
                finishFetch(startTime, false);
            }
        });
    }

    private void finishFetch(long startTime, boolean isCached) {
        long endTime = SystemClock.elapsedRealtime();
        long costTime = endTime - startTime;
        Logger.d(TAG, StringDecoder.decode("") + StringDecoder.decode(isCached ? "" : "") + StringDecoder.decode("") + costTime + StringDecoder.decode("") + deviceId);
        // Each callback is removed before it runs, so a later finishFetch does not call it again.
        for (Callback callback : callbacks) {
            callbacks.remove(callback);
            callback.onResult(deviceId);
        }
        EventReporter.report(StringDecoder.decode(""), deviceId, costTime);
        // Cleared last, after every callback and the report, so a new request can register only
        // once this fetch is fully finished.
        resolving.set(false);
    }

    private DeviceIdManager() {
    }
}
