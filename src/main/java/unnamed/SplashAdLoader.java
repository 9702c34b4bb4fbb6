/*
 * load and loadAd share request. load answers a caller's AdCallback2 with a
 * MeteorSplashController, while loadAd keeps the resulting splash and signals the loader's own
 * adListener. AdSdkBridge performs the load. Its ad is wrapped in a Listener that forwards ready,
 * error, show, click, close and video events to an AdListener, and its exception is turned into a
 * code and message by ErrorCodeMapper. show then adds the splash's view to the container that
 * adCallback supplies, and onResume and onDestroy forward to the splash once it exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * The meteor platform's splash ad loader: the splash shows in the host's container. Made with no arguments, it is
 * the SDK's splash request, answered with the splash ad.
 */
public class SplashAdLoader extends BaseFeedAd {
    /**
     * Set only when loadAd succeeds. Until then it is null, which makes show fail and keeps
     * onResume and onDestroy from touching it.
     */
    private SplashAdBase splash;

    /**
     * Passes null for every superclass argument; load takes its context, config and callback as
     * parameters instead.
     */
    public SplashAdLoader() {
        this(null, null, null, null, null, null);
    }

    public SplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener adListener, AdCallback adCallback, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adCallback, positionId);
    }

    /**
     * The same callback serves both as the AdListener for the ad's events and as the receiver of
     * the load result.
     */
    public void load(Context context, AdConfig config, AdCallback2 callback) {
        request(context, config, callback, callback);
    }

    private void request(Context context, AdConfig config, AdListener events, AdCallback2 callback) {
        AdSdkBridge.load(context, config,
                ad -> callback.onLoaded(new MeteorSplashController(new Listener(ad, config.getSlotId(), events))),
                e -> callback.onFail(ErrorCodeMapper.getCode(e), ErrorCodeMapper.getMessage(e)));
    }

    @Override
    public void loadAd() {
        // The ad's events go to the loader's adListener, while the load result is handled by this
        // anonymous callback rather than by a caller's.
        request(context, getLoadConfig(), adListener, new AdCallback2() {
            @Override
            public void onLoaded(SplashAdBase ad) {
                // Storing the splash before onAdLoaded lets a listener that calls show right away
                // find it.
                splash = ad;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                onLoadFailed(code, msg);
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // A missing adCallback means there is no container, which is handled like a missing splash
        // or activity.
        ViewGroup container = adCallback != null ? adCallback.getContainer() : null;
        // Any missing piece reports onAdShowFailed and adds nothing to the screen.
        if (splash == null || activity == null || container == null) {
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            return;
        }
        container.addView(splash.createView(activity, container));
    }

    @Override
    public void onResume() {
        // The superclass runs first, then the splash, but only if one has loaded.
        super.onResume();
        if (splash != null) {
            splash.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Destroying the loader dismisses a loaded splash after the superclass's own cleanup.
        super.onDestroy();
        if (splash != null) {
            splash.onDismiss();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return null;
    }

    @Override
    public JSONObject getExtraInfo() {
        return null;
    }

    @Override
    public boolean isVideoSupported() {
        return false;
    }

    /** Holds the splash's ad and hands what happens to it on to an AdListener. */
    private static class Listener implements SplashAdListener {
        private final VideoConfig ad;
        private final String slotId;
        /**
         * May be null. Every forwarding method checks it, so a Listener built without one drops
         * the events.
         */
        private final AdListener events;

        Listener(VideoConfig ad, String slotId, AdListener events) {
            this.ad = ad;
            this.slotId = slotId;
            this.events = events;
        }

        @Override
        public boolean isAdValid() {
            // True exactly when a non-null ad object was handed in.
            return ad != null;
        }

        @Override
        public VideoConfig getVideoConfig() {
            return ad;
        }

        @Override
        public String getSlotId() {
            return slotId;
        }

        @Override
        public void onAdReady() {
            if (events != null) {
                events.onAdReady();
            }
        }

        @Override
        public void onAdError(int code, String msg) {
            if (events != null) {
                events.onAdError(code, msg);
            }
        }

        @Override
        public void onEvent(int event, Bundle extras) {
        }

        @Override
        public void onShowFailed(int code, String msg) {
            if (events != null) {
                events.onShowFailed(code, msg);
            }
        }

        @Override
        public void onAdShow() {
            if (events != null) {
                events.onAdShow();
            }
        }

        @Override
        public void onAdClicked() {
            if (events != null) {
                events.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (events != null) {
                events.onAdClosed();
            }
        }

        @Override
        public void onVideoComplete() {
            if (events != null) {
                events.onVideoComplete();
            }
        }

        @Override
        public void onVideoStart() {
            if (events != null) {
                events.onVideoStart();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (events != null) {
                events.onSkippedVideo();
            }
        }

        @Override
        public void onVerify(boolean success, Bundle extInfo) {
        }
    }
}
