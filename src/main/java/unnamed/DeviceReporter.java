/*
 * Gathers device, app and network details into one JSON payload, sends it to the report endpoint,
 * and then records which optional lookups supplied data. sendReport fills most of the payload at
 * once and starts three asynchronous lookups. Each lookup adds one field and counts down a shared
 * latch, and a background task waits for that latch, up to a timeout, before postReport sends the
 * request. The response goes through handleResponse, which for a scheduled report can ask for one
 * delayed retry. The last session id is kept in preferences, and a change is stored and reported
 * as an event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReporter extends BaseApi {

    /**
     * Preferences store opened in the constructor; it keeps the last session id across process
     * restarts.
     */
    private PrefsStore prefs;
    /**
     * Session id from the last report, loaded at construction; updateSessionId compares against
     * it, so an unchanged id writes nothing.
     */
    private long lastSessionId;

    public DeviceReporter(Context context) {
        super(context);
        // Uses the SDK's application context rather than the context passed in.
        prefs = new PrefsStore(Sdk.getAppContext(), StringDecoder.decode(""));
        lastSessionId = prefs.getLong(StringDecoder.decode(""));
    }

    /**
     * isScheduled lets a delay field in the server response trigger a retry; isRetry skips the
     * wait for the three lookups. Only exceptions thrown while building the payload or starting
     * the tasks reach errorListener here; a request failure goes to the request's own error
     * listener in postReport.
     */
    private void sendReport(boolean isScheduled, boolean isRetry, RequestCallbacks.Listener<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        String url = buildUrl(StringDecoder.decode(""));
        try {
            JSONObject outer = new JSONObject();
            long sessionId = DeviceInfo.getSessionId(context);
            outer.put(StringDecoder.decode(""), sessionId);
            String model = DeviceInfo.getModel();
            String brand = DeviceInfo.getBrand();
            // Model and brand are URL-encoded and added only when non-empty, so a missing value
            // leaves its key out of the payload.
            if(!TextUtils.isEmpty(model)) {
                outer.put(StringDecoder.decode(""), URLEncoder.encode(model));
            }
            if(!TextUtils.isEmpty(brand)) {
                outer.put(StringDecoder.decode(""), URLEncoder.encode(brand));
            }
            //如果允许获取地理位置，才发送经纬度
            if(Sdk.getConfig().isLocationEnabled()) {
                // Location is read only when the config enables it; a null result leaves both
                // coordinate keys out, and elements 0 and 1 go under separate keys.
                double[] location = DeviceInfo.getLocation(context);
                if (location != null) {
                    outer.put(StringDecoder.decode(""), location[0]);
                    outer.put(StringDecoder.decode(""), location[1]);
                }
            }
            outer.put(StringDecoder.decode(""), DeviceInfo.getScreenWidth(context));
            outer.put(StringDecoder.decode(""), DeviceInfo.getScreenHeight(context));
            outer.put(StringDecoder.decode(""), AppInfo.getVersionName());
            outer.put(StringDecoder.decode(""), DeviceInfo.getOsVersion());
            String taid = MediaIdManager.getInstance().getTaid();
            // A non-empty taid is sent as a one-element JSON array, not as a plain string.
            if(!TextUtils.isEmpty(taid)){
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(taid);
                outer.put(StringDecoder.decode(""), jsonArray);
            }
            outer.put(StringDecoder.decode(""), DeviceInfo.getNetworkType(context));
            outer.put(StringDecoder.decode(""), 1);
            // The flag is 1 only when a config exists and has a non-empty user id, otherwise 0.
            outer.put(StringDecoder.decode(""), (Sdk.getConfig() != null && ! TextUtils.isEmpty(Sdk.getConfig().getUserId())) ? 1 : 0);

            Set<String> adsIds = new HashSet<>();
            // The load callback adds ids to adsIds, but the latch below does not count this load,
            // so postReport sends whatever ids have arrived by then, possibly none.
            MediaIdManager.getInstance().loadMediaIds(context, isSuccess -> adsIds.addAll(MediaIdManager.getInstance().getMediaIds()));
            // The count of 3 matches the three lookups below; each lookup counts down once in its
            // finally block, so a lookup that fails or returns nothing still releases the wait.
            CountDownLatch countDownLatch = new CountDownLatch(3);
            // Each flag records whether its lookup gave a non-empty value; postReport passes the
            // three flags on to SdkStatusTracker.
            AtomicBoolean deviceIdSuccess = new AtomicBoolean(false);
            AtomicBoolean extendSuccess = new AtomicBoolean(false);
            AtomicBoolean weMediaSuccess = new AtomicBoolean(false);
            // Deferred so the payload is sent only after the wait below ends, whether by
            // completion or by timeout.
            Runnable postReport = () -> postReport(adsIds,outer, url, isScheduled, callback, errorListener, sessionId, extendSuccess, deviceIdSuccess, weMediaSuccess);

            // deviceId
            DeviceIdManager.getInstance().getDeviceId(deviceId -> {
                try {
                    if (!TextUtils.isEmpty(deviceId)) {
                        // Several callback threads write to outer, so the writes and the later
                        // reads of it lock on the object itself.
                        synchronized (outer) {
                            outer.put(StringDecoder.decode(""), deviceId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    deviceIdSuccess.set(!TextUtils.isEmpty(deviceId));
                    countDownLatch.countDown();
                }
            });

            // extend
            ExtendProvider.getInstance().getExtend(extend -> {
                try {
                    if (!TextUtils.isEmpty(extend)) {
                        synchronized (outer) {
                            outer.put(StringDecoder.decode(""),extend);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    extendSuccess.set(!TextUtils.isEmpty(extend));
                    countDownLatch.countDown();
                }
            });

            // weMedia
            BackgroundExecutor.getInstance().execute(() -> {
                // The content is read on the background executor, so this lookup does not block
                // the thread that called sendReport.
                String weMediaStr = Sdk.getWeMedia().getContent();
                try {
                    if (!TextUtils.isEmpty(weMediaStr)) {
                        synchronized (outer) {
                            outer.put(StringDecoder.decode(""), weMediaStr);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    weMediaSuccess.set(!TextUtils.isEmpty(weMediaStr));
                    countDownLatch.countDown();
                }
            });

            // 等待三个结果返回后再上报
            TaskRunner.runAsync(() -> {
                // Timeouts stay zero for a retry, and await with zero returns at once: true only
                // if all three lookups have already counted down.
                long executionTimeout = 0L;
                long configuredTimeout = 0L;
                if (!isRetry) { // 重试时不等待
                    configuredTimeout = ReportConfig.getTimeout();
                    // For example, a configured 5000 ms gives a wait of 6000 ms.
                    executionTimeout = (long) (configuredTimeout * 1.2); // 预留20%的余量
                }
                boolean complete = false;
                try {
                    // Returns false when the wait times out, and the debug branch then logs which
                    // fields did arrive.
                    complete = countDownLatch.await(executionTimeout, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // 等待被中断时按超时处理
                } finally {
                    if (Sdk.isDebug()) {
                        if (complete) {
                            Logger.i(StringDecoder.decode(""),StringDecoder.decode(""));
                        } else {
                            String status;
                            // Picks a status from the fields present: neither, the extend field
                            // (whether or not the device id arrived), or only the device id; the
                            // weMedia field is not checked.
                            boolean extendContain = outer.has(StringDecoder.decode(""));
                            boolean deviceIdContain = outer.has(StringDecoder.decode(""));
                            if (!extendContain && !deviceIdContain) {
                                status = StringDecoder.decode("");
                            } else if (extendContain) {
                                status = StringDecoder.decode("");
                            } else {
                                status = StringDecoder.decode("");
                            }
                            Logger.w(StringDecoder.decode(""),StringDecoder.decode("")+status+StringDecoder.decode("")+configuredTimeout+StringDecoder.decode(""));
                        }
                    }
                    // Runs in finally, so the report is sent in every outcome, including timeout
                    // and interruption.
                    postReport.run();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The listener is optional; when it is null, the failure is only printed.
            if (errorListener != null) {
                errorListener.onErrorResponse(e);
            }
        }
    }

    /**
     * Adds the collected ads ids, sends the payload, records the session id and reports the three
     * lookup outcomes. It does not wait for the response: updateSessionId and the tracking call
     * run right after the request starts.
     */
    private void postReport(Set<String> adsIds, JSONObject outer, String url, boolean isScheduled, RequestCallbacks.Listener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener, long sessionId, AtomicBoolean extendSuccess, AtomicBoolean deviceIdSuccess, AtomicBoolean weMediaSuccess) {
        try {
            JSONArray jsonArray = new JSONArray();
            int i = 0;
            // Index i follows the set's iteration order, so each id appears once; an empty set
            // sends an empty array.
            for (String adsId : adsIds) {
                jsonArray.put(i, adsId);
                i++;
            }
            synchronized (outer) {
                outer.put(StringDecoder.decode(""), jsonArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Sdk.isDebug()) {
            // Logged under the lock, so the string is not built while a late callback is still
            // writing to outer.
            synchronized (outer) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + outer.toString());
            }
        }
        JsonRequest jsonRequest = JsonRequest.builder(context)
                .url(url)
                .params(outer)
                .listener(responseObject -> {
                    handleResponse(isScheduled, successListener, errorListener, responseObject);
                })
                .errorListener(errorListener)
                .method(1)
                .build();
        jsonRequest.execute();

        // Called once the request has started, whatever its outcome turns out to be.
        updateSessionId(sessionId);

        Map<String,Boolean> sdkSuccess = new HashMap<>();
        sdkSuccess.put(StringDecoder.decode(""), extendSuccess.get());
        sdkSuccess.put(StringDecoder.decode(""), deviceIdSuccess.get());
        sdkSuccess.put(StringDecoder.decode(""), weMediaSuccess.get());
        // The second map is empty, so only the three success flags are tracked.
        SdkStatusTracker.track(sdkSuccess,new HashMap<>());
    }

    /**
     * Does nothing when the id equals the stored one. Otherwise it saves the id in the field and
     * in preferences, then reports an event with the app id and DateUtil's formatting of the id. A
     * JSON failure drops the event but keeps the saved id.
     */
    private void updateSessionId(long sessionId) {
        if (sessionId != lastSessionId) {
            lastSessionId = sessionId;
            prefs.putLong(StringDecoder.decode(""), lastSessionId);
            JSONObject eventParams = new JSONObject();
            try {
                eventParams.put(StringDecoder.decode(""), Sdk.getAppId());
                eventParams.put(StringDecoder.decode(""), DateUtil.format(lastSessionId,null));
                EventReporter.report(StringDecoder.decode(""), eventParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void handleResponse(boolean isScheduled, RequestCallbacks.Listener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener, JSONObject responseObject) {
        // Defaults to -1 when the response lacks the field. For example, a scheduled report with a
        // delay of 3000 logs it and schedules retryReport after that delay instead of calling
        // successListener. An unscheduled report, or a delay of 0 or less, hands the response to
        // successListener at once.
        int requestDelay = responseObject.optInt(StringDecoder.decode(""), -1);
        if(isScheduled) {
            if(requestDelay > 0) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + requestDelay + StringDecoder.decode(""));
            } else {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        if(!isScheduled || requestDelay <= 0) {
            successListener.onResponse(responseObject);
        } else {
            MainThread.postDelayed(() -> retryReport(successListener,errorListener), requestDelay);
        }
    }

    /**
     * Resends with isScheduled false and isRetry true, so the retry does not wait for the lookups
     * and its response always goes straight to callback; this ends the chain after one retry.
     */
    private void retryReport(RequestCallbacks.Listener<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        Logger.d(StringDecoder.decode(""),StringDecoder.decode(""));
        sendReport(false, true, callback,errorListener);
    }

    @Override
    public String buildUrl(String prefix) {
        return UrlHelper.join(UrlHelper.getHost(), getPath(), prefix);
    }

    @Override
    public String getPath() {
        return StringDecoder.decode("");
    }

    /**
     * Public entry point; a first attempt always waits for the lookups, because isRetry is false.
     */
    public void report(boolean isScheduled, RequestCallbacks.Listener<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        sendReport(isScheduled, false, callback, errorListener);
    }

    /**
     * Sends a separate payload holding a true flag and the message, with no listeners, and then
     * reports the message as an event. A JSON failure on the event is caught after the request has
     * already started; the outer catch covers building the request.
     */
    public void reportError(String errorMessage){
        String url = buildUrl(StringDecoder.decode(""));
        try {
            JSONObject outer = new JSONObject();
            outer.put(StringDecoder.decode(""), true);
            outer.put(StringDecoder.decode(""),errorMessage);
            Logger.d(StringDecoder.decode(""), StringDecoder.decode("")+errorMessage);
            JsonRequest jsonRequest = JsonRequest.builder(context)
                    .url(url)
                    .params(outer)
                    .method(1)
                    .build();
            jsonRequest.execute();
            JSONObject eventParams = new JSONObject();
            try {
                eventParams.put(StringDecoder.decode(""), Sdk.getAppId());
                eventParams.put(StringDecoder.decode(""), errorMessage);
                EventReporter.report(StringDecoder.decode(""), eventParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, runs postReport directly on the calling thread and returns once the
     * request has started.
     */
    public void postReportAsync(Set<String> adsIds, JSONObject jsonObject, String reportUrl, boolean scheduled, RequestCallbacks.Listener<JSONObject> callback, RequestCallbacks.ErrorListener errorListener, long sessionId, AtomicBoolean extendSuccess, AtomicBoolean deviceIdSuccess, AtomicBoolean weMediaSuccess) {
        postReport(adsIds,jsonObject, reportUrl, scheduled, callback, errorListener, sessionId, extendSuccess, deviceIdSuccess, weMediaSuccess);
    }
}
