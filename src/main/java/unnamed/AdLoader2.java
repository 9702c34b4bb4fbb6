/*
 * Loads one ad through AdSdkBridge, keeps the returned VideoConfig, and shows it by starting the
 * Activity class that a subclass supplies. Load and show timings, clicks and close events are all
 * written into one shared AdStats and passed to EventReporter. The expected order is loadAd, then
 * onLoaded, and onReady only when a tracking URL exists and its request succeeds; after that come
 * setListener and show2. show2 registers interactionListener in ServiceRegistry under
 * getUniqueKey, and the Activity reports its events through it. That registration is removed when
 * the ad closes or fails to show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 广告加载器基类
 *
 * @param <Listener> 广告监听器类型
 * @param <Ad>       广告数据类型
 */
public abstract class AdLoader2<Listener extends AdListener, Ad extends BaseAd<?>> {
    /**
     * Set once beginShow passes all its checks and never cleared in this class, so each loader
     * instance can be shown at most once; any later attempt gets onShowFailed with code 2003.
     */
    private final AtomicBoolean shown = new AtomicBoolean(false);
    /**
     * Only onAdClosed sets this; onShowFailed leaves it false.
     */
    private final AtomicBoolean closedFlag = new AtomicBoolean(false); // 广告关闭标志，确保onAdClosed只回调一次
    /**
     * One AdStats per loader: loadAd fills the configuration fields, handleResponse adds the
     * response and creative id, and fillStats overwrites the playback fields. Its name and key
     * also form getUniqueKey.
     */
    private final AdStats stats = new AdStats(); // 使用 AdStats 收集统计信息
    /**
     * Public, and set only by handleResponse with a non-null response; beginShow treats null as
     * not yet loaded.
     */
    public VideoConfig response;
    private Listener listener;
    /**
     * Set by beginShow and set again by onAdShow. The reports for events 1000 and 1001, clicks,
     * close and verify therefore start from the moment the Activity reported display, once that
     * callback has arrived.
     */
    private long showTime;
    /**
     * Stays 0 until an event with AdEventReporter.EVENT_CLICK arrives; event 1010 measures from
     * it.
     */
    private long clickTime;

    /**
     * 用于处理Activity中的回调事件
     */
    public final InteractionListener interactionListener = new InteractionListener() {
        /**
         * 从Bundle中提取AdStats，带默认值兜底
         */
        private AdStats fillStats(Bundle bundle) {
            // Writes the bundle values into the shared stats object, not a copy, so each call
            // overwrites what earlier events stored. Missing keys default to 0, except orientation
            // and play mode, which default to 1. With a null bundle the earlier values are
            // returned unchanged.
            if (bundle != null) {
                stats.setStartTime(bundle.getLong(StringDecoder.decode(""), 0));
                stats.setEndTime(bundle.getLong(StringDecoder.decode(""), 0));
                stats.setPlayDuration(bundle.getLong(StringDecoder.decode(""), 0));
                stats.setProgress(bundle.getInt(StringDecoder.decode(""), 0));
                stats.setPlayState(bundle.getInt(StringDecoder.decode(""), 0));
                stats.setOrientation(bundle.getInt(StringDecoder.decode(""), 1));
                stats.setPlayMode(bundle.getInt(StringDecoder.decode(""), 1));
            }
            return stats;
        }

        @Override
        public void onAdReady() {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            if (listener != null) {
                listener.onAdReady();
            }
        }

        @Override
        public void onAdError(int code, String msg) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
            if (listener != null) {
                listener.onAdError(code, msg);
            }
        }

        // Sends Activity event codes to EventReporter, with the current elapsedRealtime as the end
        // value. Codes other than the four handled here are ignored after the optional debug log.
        @Override
        public void onEvent(int event, Bundle extras) {
            if (AppContext.isDebug()) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + event + StringDecoder.decode("") + extras);
            }

            switch (event) {
                case 1000:
                    EventReporter.reportDuration(fillStats(extras), showTime, SystemClock.elapsedRealtime());
                    break;
                case 1001:
                    EventReporter.reportFlagsDuration(fillStats(extras), showTime, SystemClock.elapsedRealtime());
                    break;
                case 1010:
                    // Event 1010 starts from clickTime instead of showTime; if no click event came
                    // first, clickTime is still 0. The extra int is read from the bundle, or is 0
                    // when the bundle is null.
                    EventReporter.reportLevelOnly(fillStats(extras), clickTime, SystemClock.elapsedRealtime(),
                            extras != null ? extras.getInt(StringDecoder.decode(""), 0) : 0);
                    break;
                case AdEventReporter.EVENT_CLICK:
                    // clickTime is stored before the report, so the click report's end value and
                    // any later 1010 report share this same timestamp.
                    clickTime = SystemClock.elapsedRealtime();
                    EventReporter.reportLevel(fillStats(extras), showTime, clickTime,
                            extras != null ? extras.getInt(StringDecoder.decode(""), 0) : 0);
                    break;
                default:
                    break;
            }
        }

        // Reports with whatever values the stats hold, forwards the failure to the listener, then
        // unregisters so ServiceRegistry no longer holds interactionListener; closedFlag is not
        // touched.
        @Override
        public void onShowFailed(int code, String msg) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            EventReporter.reportOnly(stats);
            if (listener != null) {
                listener.onShowFailed(code, msg);
            }
            // 移除 Activity 级别的 listener，防止空壳引用
            ServiceRegistry.getInstance().unregister(getUniqueKey());
        }

        @Override
        public void onAdShow() {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            showTime = SystemClock.elapsedRealtime();
            EventReporter.reportSessionInfo(stats);
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdClicked() {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + closedFlag.get());
            // 使用 AtomicBoolean 确保 onAdClosed 只被调用一次，防止重复上报
            if (closedFlag.getAndSet(true)) {
                return; // 已经调用过 onAdClosed，忽略重复调用
            }

            EventReporter.reportSimple(stats, showTime, SystemClock.elapsedRealtime());

            if (listener != null) {
                listener.onAdClosed();
            }
            // 广告关闭时立即移除 Activity 级别的 listener，防止空壳引用
            ServiceRegistry.getInstance().unregister(getUniqueKey());
        }

        @Override
        public void onVideoComplete() {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onVideoStart() {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            if (listener != null) {
                listener.onVideoStart();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }

        // Only a listener of type VideoAdListener receives verification; for any other listener,
        // or for none, nothing is reported.
        @Override
        public void onVerify(boolean success, Bundle extInfo) {
            if (AppContext.isDebug()) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + success + StringDecoder.decode("") + extInfo.toString());
            }

            if (listener == null || !(listener instanceof VideoAdListener)) {
                return;
            }

            EventReporter.reportDurationOnly(stats, showTime, SystemClock.elapsedRealtime());

            VideoAdListener videoAdListener = (VideoAdListener) listener;
            videoAdListener.onVerify(success, extInfo);
        }
    };
    private long loadTime;

    /**
     * 获取Activity类
     **/
    public abstract Class<?> getActivityClass();

    /**
     * A null response fails with CODE_LOAD. Otherwise the response is stored, the load time from
     * loadTime to now is reported, onLoaded is called, and the tracking URL is requested when one
     * is present. onReady follows only when that request succeeds, so with no tracking object or
     * an empty URL, onLoaded is the last load callback.
     */
    private void handleResponse(AdLoadCallback loadCallback, Context ctx, VideoConfig response) {
        if (response != null) {
            this.response = response;
            stats.setResponse(response);
            if (this.response != null && this.response.getCreative() != null) {
                stats.setCreativeId(this.response.getCreative().getId());
            }

            EventReporter.reportWithErrorCode(stats, loadTime, SystemClock.elapsedRealtime());

            if (loadCallback != null) {
                // The cast to Ad is checked against its erased bound BaseAd, so a subclass that is
                // not a BaseAd fails here with ClassCastException.
                loadCallback.onLoaded((Ad) this);
            }
            if (this.response.getTracking() != null) {
                String url = this.response.getTracking().getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                RequestManager.getInstance().request(ctx.getApplicationContext(), url,
                        (success, code, msg, extra) -> onRequestResult(loadCallback, success, code, msg, extra));
            }
        } else {
            if (loadCallback != null) {
                loadCallback.onFail(ErrorCodeMapper.CODE_LOAD, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Failures are dropped: code, msg and extra are not used and no callback fires, so after a
     * failed tracking request the caller has only received onLoaded.
     */
    private void onRequestResult(AdLoadCallback loadCallback, boolean success, Integer code, String msg, String extra) {
        if (success && loadCallback != null) {
            loadCallback.onReady((Ad) this);
        }
    }

    /**
     * 广告加载流程
     *
     * @param ctx          上下文
     * @param config       广告配置
     * @param loadCallback 广告加载回调
     */
    public void loadAd(final Context ctx, final AdConfig config, final AdLoadCallback<Ad> loadCallback) {
        // Rejects a null config, or an empty app id or slot id, before any stats are written or
        // any request is made; with a null loadCallback the rejection is silent.
        if (config == null || TextUtils.isEmpty(config.getAppId()) || TextUtils.isEmpty(config.getSlotId())) {
            if (loadCallback != null) {
                loadCallback.onFail(ErrorCodeMapper.CODE_LOAD, StringDecoder.decode(""));
            }
            return;
        }

        // 保存广告配置信息
        stats.setAppId(config.getAppId());
        stats.setSlotId(config.getSlotId());
        stats.setAdType(config.getAdType());
        stats.setPlacement(config.getPlacement());
        stats.setChannel(config.getChannel());
        stats.setScene(config.getScene());

        // loadTime is taken just before the request so that handleResponse can report the load
        // duration.
        loadTime = SystemClock.elapsedRealtime();
        AdSdkBridge.load(ctx, config,
                response -> handleResponse(loadCallback, ctx, response),
                error -> {
                    if (loadCallback != null) {
                        // 使用 ErrorCodeMapper 解析错误码
                        int errorCode = ErrorCodeMapper.CODE_LOAD;
                        String errorMsg = StringDecoder.decode("");

                        if (error != null) {
                            errorCode = ErrorCodeMapper.getCode(error);
                            errorMsg = ErrorCodeMapper.getMessage(error);
                        }

                        loadCallback.onFail(errorCode, errorMsg);
                    }
                });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 设置底价
     */
    public void setFloorPrice(double floorPriceInCent) {
        stats.setFloorPrice(floorPriceInCent);
    }


    /**
     * 设置天花板价格
     */
    public void setCeilingPrice(double ceilingPriceInCent) {
        stats.setCeilingPrice(ceilingPriceInCent);
    }

    /**
     * 通过Activity来展示广告
     */
    public void show2(Activity activity) {
        // A null activity fails with 2001 before beginShow runs, so shown stays false and a later
        // call with a valid activity can still show.
        if (activity == null) {
            if (null != this.listener) {
                this.listener.onShowFailed(2001, StringDecoder.decode(""));
            }
            return;
        }
        if (beginShow()) {
            Class<?> clazz = getActivityClass();
            // beginShow has already set shown, so if getActivityClass returns null, nothing is
            // launched, no callback fires, and any retry fails with 2003.
            if (null != clazz) {
                // 注册Activity回调使用的listener
                final String uniKey = getUniqueKey();
                // Registration happens before startActivity so that the Activity, given uniKey in
                // the intent, can find interactionListener in ServiceRegistry.
                ServiceRegistry.getInstance().register(uniKey, interactionListener);

                Intent intent = new Intent(activity, clazz);
                intent.putExtra(StringDecoder.decode(""), uniKey);
                intent.putExtra(StringDecoder.decode(""), stats.getName());
                intent.putExtra(StringDecoder.decode(""), stats.getKey());

                intent.putExtra(StringDecoder.decode(""), NativeAdDataUtils.encode(this.response));

                // If the response has no extra object, toString throws, the exception is
                // swallowed, and the Activity starts without that extra.
                try {
                    intent.putExtra(StringDecoder.decode(""), this.response.getExtra().toString());
                } catch (Exception e) { /* ignored */ }

                activity.startActivity(intent);
            }
        }
    }

    /**
     * Checks run in this order: no response gives 2001, an app that AppContext does not report as
     * ready gives 2000, and an earlier successful show gives 2003. Only when all of them pass does
     * it mark the loader shown, record showTime and return true. Because it is public, callers can
     * use it without show2.
     */
    public boolean beginShow() {
        if (this.response == null) {
            if (this.listener != null) {
                this.listener.onShowFailed(2001, StringDecoder.decode(""));
            }
            return false;
        }

        if (!AppContext.isReady(AppContext.current())) {
            if (this.listener != null) {
                this.listener.onShowFailed(2000, StringDecoder.decode(""));
            }
            return false;
        }

        if (this.shown.get()) {
            if (this.listener != null) {
                this.listener.onShowFailed(2003, StringDecoder.decode(""));
            }
            return false;
        }

        this.shown.set(true);
        this.showTime = SystemClock.elapsedRealtime();
        return true;
    }

    /**
     * 将服务端返回的部分字段收集到JSONObject
     */
    public JSONObject getReportData() {
        // Returns an empty object when there is no response. Any exception while reading fields is
        // swallowed, which leaves the keys added so far. The template id is written twice, under
        // two separate keys.
        JSONObject obj = new JSONObject();
        if (this.response != null) {
            try {
                if (this.response.getCreative() != null) {
                    obj.put(StringDecoder.decode(""), this.response.getCreative().getTemplateId());
                    obj.put(StringDecoder.decode(""), this.response.getCreative().getStyle());
                    obj.put(StringDecoder.decode(""), this.response.getCreative().getUuid());
                    obj.put(StringDecoder.decode(""), this.response.getCreative().getTemplateId());
                }
                if (this.response.getMeta() != null) {
                    obj.put(StringDecoder.decode(""), this.response.getMeta().getHash());
                }
            } catch (Throwable th) { /* ignore */ }
        }
        return obj;
    }

    /**
     * 获取当前广告的价格，没有时返回-1
     */
    public double getPrice() {
        // Returns -1 when there is no response or no price, which keeps a missing price apart from
        // a real price of 0.
        if (this.response != null && this.response.getPrice() != null) {
            return this.response.getPrice();
        } else {
            return -1;
        }
    }

    /**
     * 获取当前AdLoader2唯一标识，由name和key组合而成
     */
    public String getUniqueKey() {
        // Joins the stats name and key with a separator. show2 registers under this value and
        // onAdClosed and onShowFailed unregister it, so the name and key must not change between
        // show and close.
        return stats.getName() + StringDecoder.decode("") + stats.getKey();
    }
}
