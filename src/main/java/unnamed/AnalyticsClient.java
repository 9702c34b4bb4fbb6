/*
 * Declares the contract of an analytics client: setup with a Context and an InitConfig, recording
 * of events, views, pages, profiles and locations as JSONObject or Bundle payloads, registration
 * of observers, listeners, filters and callbacks, and readers for identifiers, headers and
 * settings. Nothing here holds state or enforces a call order, so each implementation decides
 * which calls must come first. Nullness is given by the androidx annotations, and some methods
 * come in overloads or add/remove pairs that callers should use together.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface AnalyticsClient {
    void trackEvent(Object tag, JSONObject properties);

    /**
     * The result may be null, so callers must check it before use; setAbClient, by contrast,
     * accepts only a non-null helper.
     */
    @Nullable
    AbTestHelper getAbClient();

    void uploadData(JSONObject data, UploadCallback callback);

    boolean isExposed(View view);

    void setEnabled(boolean enabled);

    void sendEvents(JSONObject events);

    ViewExposureManager getExposureManager();

    /**
     * An overload of init with an extra Activity argument; context and config must be non-null,
     * while the activity carries no nullness annotation.
     */
    void initWithActivity(@NonNull Context context, @NonNull InitConfig config, Activity activity);

    void putCustomParam(String key, Object value);

    void init(@NonNull Context context, @NonNull InitConfig config);

    void trackView(View view, JSONObject properties);

    void setBehaviorFilter(BehaviorFilter filter);

    void addEventListener(EventListener listener);

    void trackViewEvent(@NonNull View view, @NonNull String eventName);

    void trackBundle(@NonNull String event, @Nullable Bundle params);

    void setAccount(Account account);

    void clearCache();

    void trackViewClick(View view);

    void setChannel(@NonNull String channel);

    void setContext(@NonNull Context context);

    UserManager getUserManager();

    @NonNull
    String getVersionName();

    @NonNull
    String getAppToken();

    JSONObject getViewProperties(View view);

    /**
     * Deprecated, so new code should avoid it.
     */
    @Deprecated
    void setDebugMode(boolean debugMode);

    void syncConfig();

    void onActivityStarted(@NonNull Activity activity, int value);

    void setSyncDelay(long delay);

    DataStorage getStorage();

    void addDataObserver(IDataObserver observer);

    /**
     * May return null, so callers cannot assume the config passed to init is returned.
     */
    @Nullable
    InitConfig getConfig();

    boolean isAutoTrackEnabledState();

    void handleDeepLink(Uri uri);

    boolean isDebugMode();

    void sendEvent(@NonNull String name, @Nullable JSONObject params);

    void bindDialog(Dialog dialog, String eventName);

    void setEventSender(EventSender sender);

    void setDeviceFlag(boolean enable, String name);

    void setAppName(@NonNull String name);

    void sendBatchEvents(JSONObject events);

    void ignoreView(View view);

    /**
     * Takes a single observer, which may be null, whereas addOaidObserver is the add-style method
     * for the same observer type.
     */
    void setOaidObserver(@Nullable IOaidObserver oaidObserver);

    void setLogEnabled(boolean logEnabled);

    void setViewTag(@NonNull View view, @NonNull String tag);

    void setEventCallback(EventCallback eventCallback);

    void setUserId(@NonNull String userId);

    /**
     * Level comes from the imported applog library; status is a plain flag with no meaning defined
     * here.
     */
    void logWithLevel(Context context, Map<String, String> params, boolean status, Level level);

    @NonNull
    String getUserUniqueId();

    void setBlockedEvents(List<String> events, boolean blocked);

    @NonNull
    JSONObject getEventHeader();

    @NonNull
    String getUserAgent();

    void setUserInfoProvider(UserInfoProvider userInfoProvider);

    UserInfoProvider getUserInfoProvider();

    void setLoginContext(@NonNull Context context);

    @NonNull
    String getSdkName();

    void uploadHeader(JSONObject header, UploadCallback callback);

    /**
     * Both key and value are nullable, unlike setCustomHeader, where both must be non-null.
     */
    void setUserProperty(@Nullable String key, @Nullable String value);

    Experiment getExperiment(@NonNull String query);

    void setSessionCallback(SessionCallback callback);

    boolean isEnabledState();

    void flush();

    void setCustomHeader(@NonNull String key, @NonNull String value);

    void setAbClient(@NonNull AbTestHelper abTestClient);

    /**
     * Deprecated, and unlike getAppId it carries no NonNull guarantee, so callers should be ready
     * for null.
     */
    @Deprecated
    String getAid();

    @NonNull
    String getAppId();

    Context getContext();

    String getDeepLinkUrl();

    @NonNull
    String getDid();

    @Nullable
    JSONObject getHeader();

    @NonNull
    NetClient getNetClient();

    @NonNull
    String getOpenUdid();

    Map<String, String> getRequestHeader();

    @NonNull
    String getSdkVersion();

    @NonNull
    String getSessionId();

    @NonNull
    String getUdid();

    void sendPageEvent(JSONObject event);

    /**
     * The priority is a bare int, and no range or ordering for it is defined in this contract.
     */
    void trackBundleWithPriority(@NonNull String event, @Nullable Bundle params, int priority);

    void setJsBridge(Object jsBridge);

    void trackViewExposure(View view, String eventName);

    void removeDataObserver(IDataObserver observer);

    void setDeviceId(@Nullable String deviceId);

    String getDeviceInfo(Context context, String host, boolean encrypt, Level level);

    /**
     * Varargs, so by the language a call with zero classes is legal and passes an empty array.
     */
    void ignoreAutoTrackClasses(Class<?>... classes);

    void allowAutoTrackClasses(Class<?>... classes);

    /**
     * A separate state query from the deprecated isInitialized.
     */
    boolean isStarted();

    void flushQueue();

    @Nullable
    RuntimeInfo getRuntimeInfo();

    /**
     * Dispatchers are keyed by an int type, with no set of valid types defined here.
     */
    void registerDispatcher(int type, EventDispatcher dispatcher);

    /**
     * T is inferred from defaultValue, and the result is marked Nullable even when the default is
     * non-null.
     */
    @Nullable
    <T> T getCustomValue(String key, T defaultValue);

    void clearQueue();

    void trackNamedEvent(String eventName, JSONObject properties);

    void setReferrer(String referrer);

    int getVersionCode();

    void removeEventListener(EventListener listener);

    void setRegion(@NonNull String region);

    /**
     * Takes the version code as a String, while getVersionCode returns an int.
     */
    void setVersionCode(String versionCode);

    boolean isPaused();

    void setDataFilter(EventFilter filter);

    /**
     * Overload that adds a ListenerFilter; the matching remove overload takes the same pair of
     * arguments.
     */
    void addEventListener(EventListener listener, ListenerFilter filter);

    void sendProfile(JSONObject profile);

    void trackActivity(Activity activity, JSONObject properties);

    <T> T getTypedValue(String key, T defaultValue, Class<T> clazz);

    void trackWithPriority(@NonNull String eventName, @Nullable JSONObject properties, int priority);

    void removeSessionCallback(SessionCallback callback);

    void onEventV3(@NonNull String event, @Nullable JSONObject params);

    void bindUserIdentity(Map<String, String> identity, IDBindCallback callback);

    boolean isAutoTrackOn();

    void profileSet(JSONObject profile);

    void profileSetOnce(JSONObject profile);

    void profileUnset(String key);

    /**
     * AnyThread marks this as callable from any thread; the observer may be null.
     */
    @AnyThread
    void addOaidObserver(@Nullable IOaidObserver oaidObserver);

    void onActivityPaused(Activity activity);

    /**
     * Coordinates are floats, so they hold less precision than a double would.
     */
    void trackLocation(float lat, float lng, String name);

    @NonNull
    String getQueryStr();

    void setWebTag(Object webView, String tag);

    void setStorage(DataStorage storage);

    void setBlockedKeys(String[] keys);

    void removeEventListener(EventListener listener, ListenerFilter filter);

    void setUserAgent(@NonNull String userAgent);

    void setViewProperties(View view, JSONObject properties);

    void start();

    boolean isAutoTrackIgnored(Class<?> cls);

    /**
     * Requires the concrete HashMap type, so a plain Map must be copied into one before the call.
     */
    void setHeaderMap(HashMap<String, Object> headers);

    boolean isLogEnabled();

    void stop();

    @Nullable
    HeaderProvider getHeaderProvider();

    void setAppVersionName(String version);

    void setUserGroup(@NonNull String userGroup);

    void setEncryptKey(String key);

    boolean isInBackground();

    void setAppContext(@NonNull Context context);

    void setAutoTrackEnabled(boolean autoTrackEnabled);

    void setExtraParams(Map<String, String> params);

    EventSender getEventSender();

    void setFlushInterval(int interval);

    @Nullable
    EventCallback getEventCallbackState();

    /**
     * A boxed Long, so null can be passed, unlike the primitive long that setSyncDelay takes.
     */
    void setFlushDelay(Long flushDelay);

    void setHeaderProvider(HeaderProvider provider);

    /**
     * Deprecated, and isStarted is a separate query that does not carry the deprecation.
     */
    @Deprecated
    boolean isInitialized();
}
