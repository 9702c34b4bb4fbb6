/*
 * Routes each ad-provider call either to a static bridge or to a loader made for that call.
 * initSdk and startSdk both pass the context and request to AdSdkBridge.initialize with success
 * and failure callbacks that only write a log entry. Splash, native, banner, feed-ad, reward and
 * interstitial requests each build a new loader per call and pass the caller's listener straight
 * through. loadFeed alone adapts the bridge's callbacks to its listener. The class holds no
 * fields, so calls share no state and need no set order.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.meteor.core.NativeAdImpl;

public class AdDispatcher implements AdProvider {

    @Override
    public void initSdk(Context context, AdRequest2 request) {
        // 委托给 AdSdkBridge 实现
        AdSdkBridge.initialize(context, request,
                response -> AdLog.log(StringDecoder.decode(""),
                        StringDecoder.decode("")),
                e -> AdLog.log(StringDecoder.decode(""),
                        StringDecoder.decode("")));
    }

    /**
     * Makes the same AdSdkBridge.initialize call as initSdk, with the same logging callbacks, so
     * the caller learns of neither success nor failure.
     */
    @Override
    public void startSdk(Context context, AdRequest2 request) {
        // 委托给 AdSdkBridge 实现
        AdSdkBridge.initialize(context, request,
                response -> AdLog.log(StringDecoder.decode(""),
                        StringDecoder.decode("")),
                e -> AdLog.log(StringDecoder.decode(""),
                        StringDecoder.decode("")));
    }

    @Override
    public void loadSplash(Context context, AdConfig config, AdCallback2 listener) {
        // A new loader per call means no loader instance carries state from one request to the
        // next.
        new SplashAdLoader().load(context, config, listener);
    }

    @Override
    public void loadNativeAd(Context context, AdConfig config, NativeAdListener listener) {
        new NativeAdImpl().loadNativeAd(context, config, listener);

    }

    @Override
    public void loadBanner(Context context, AdConfig config, AdLoadListener listener) {
        new BannerAdLoader().load(context, config, listener);

    }

    /**
     * The bridge's success and failure results are the only route by which the FeedListener learns
     * the outcome.
     */
    @Override
    public void loadFeed(Context context, FeedRequest config, FeedListener listener) {
        // 委托给 AdSdkBridge 实现信息流广告加载
        AdSdkBridge.loadFeed(context, config,
                response -> {
                    // A null listener is allowed: the bridge call still runs and its result is
                    // dropped.
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                },
                e -> {
                    if (listener != null) {
                        // The exception is split into a code and a message by ErrorCodeMapper, so
                        // the listener receives those two values rather than the exception itself.
                        listener.onFailure(ErrorCodeMapper.getCode(e),
                                ErrorCodeMapper.getMessage(e));
                    }
                });
    }

    @Override
    public void loadFeedAd(Context context, AdConfig config, FeedAdListener listener) {
        new FeedAdLoader2().load(context, config, listener);

    }

    @Override
    public void loadReward(Context context, AdConfig config, RewardAdListener listener) {
        new RewardAdLoader().load(context, config, listener);

    }

    @Override
    public void loadInterstitial(Context context, AdConfig config, FeedLoadListener listener) {
        new InterstitialAdLoader().load(context, config, listener);

    }
}
