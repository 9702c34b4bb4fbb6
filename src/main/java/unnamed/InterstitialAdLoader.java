/*
 * Interstitial loader for the meteor platform that hands the real load to an inner Screen ad and
 * keeps that Screen for showing. loadAd builds a Screen bound to the same AdListener, and only the
 * Screen's onLoaded callback stores it in the screen field. Show and getExtraInfo both read that
 * field, so they need a load that has finished. The separate load method instead passes the
 * request to the FeedAdLoader singleton, keyed by the config's slot id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;
import com.cyridor.yun.meteor.page.MeteorAdActivity;

import org.json.JSONObject;

/**
 * The meteor platform's interstitial ad loader: the ad shows full screen, in the interstitial video or picture
 * screen. Made with no arguments, it is the SDK's interstitial request, answered with an ad view.
 */
public class InterstitialAdLoader extends BaseFeedAd {
    private Screen screen;

    public InterstitialAdLoader() {
        // All six arguments are null here, so context, adListener and positionId stay null in this
        // form.
        this(null, null, null, null, null, null);
    }

    public InterstitialAdLoader(Context context, AdSource adSource,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdListener adListener, AdCallback adCallback, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adCallback, positionId);
    }

    public void load(Context context, AdConfig config, FeedLoadListener listener) {
        FeedAdLoader.getInstance().load(config.getSlotId(), config, listener);
    }

    @Override
    public void loadAd() {
        Screen loading = new Screen();
        // The Screen gets the listener before loading, so its own view and screen callbacks reach
        // the same AdListener.
        loading.setListener(adListener);
        loading.loadAd(context, getLoadConfig(), new AdLoadCallback<Screen>() {
            @Override
            public void onLoaded(Screen ad) {
                // The Screen is stored only here; onReady notifies the listener but does not
                // replace it.
                screen = ad;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onReady(Screen ad) {
                if (adListener != null) {
                    adListener.onAdReady();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Failure goes through the base class's onLoadFailed rather than straight to the
                // listener.
                onLoadFailed(code, msg);
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // Before a load has finished, screen is null, so the listener hears onAdShowFailed and
        // nothing is shown.
        if (screen == null) {
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            return;
        }
        screen.show2(activity);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return null;
    }

    @Override
    public JSONObject getExtraInfo() {
        // Null until onLoaded has stored a Screen.
        return screen != null ? screen.getReportData() : null;
    }

    @Override
    public boolean isVideoSupported() {
        return true;
    }

    /** The interstitial ad itself: a video or a picture screen. */
    static class Screen extends AdLoader2<AdListener, Screen> implements BaseAd<AdListener> {
        @Override
        public Class<?> getActivityClass() {
            // The video screen is chosen when the response has a non-empty video URL; otherwise
            // the picture screen is used.
            return NativeAdDataUtils.isVideo(response) ? MeteorAdActivity.InterstitialVideo.class
                    : MeteorAdActivity.InterstitialPic.class;
        }

        @Override
        public void bindConfig(AdListener listener) {
            setListener(listener);
        }
    }
}
