/*
 * Wraps a loaded VideoConfig and its slot id, builds the FeedVideoAd view on the first createView,
 * and passes the view's callbacks through an InteractionListener to whatever FeedAdEventListener
 * is set. The statistics params and ad type are stored apart from the ad and only read by
 * getExtraInfo. pause, resume and destroy reach the view only once it exists, so before createView
 * they do nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.cyridor.yun.meteor.core.view.FeedVideoAd;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A loaded meteor feed ad: makes its view (a {@link FeedVideoAd}) and tells its event listener what happens to it.
 */
public class FeedAdView {
    private final VideoConfig ad;
    private final String slotId;
    private FeedAdEventListener eventListener;
    private JSONObject statisticsParams;
    private int adType;
    private FeedVideoAd view;

    /**
     * The one listener handed to the view; each callback reads eventListener when it fires, so a
     * listener set after createView still hears later events, and events with none set are
     * dropped. onAdReady, onEvent and onVerify are ignored.
     */
    private final InteractionListener interactionListener = new InteractionListener() {
        @Override
        public void onAdReady() {
        }

        // Errors the view reports reach the event listener as video errors, with the same code and
        // message.
        @Override
        public void onAdError(int code, String msg) {
            if (eventListener != null) {
                eventListener.onVideoError(code, msg);
            }
        }

        @Override
        public void onEvent(int event, Bundle extras) {
        }

        @Override
        public void onShowFailed(int code, String msg) {
            if (eventListener != null) {
                eventListener.onShowFail(code, msg);
            }
        }

        @Override
        public void onAdShow() {
            if (eventListener != null) {
                eventListener.onAdShow();
            }
        }

        @Override
        public void onAdClicked() {
            if (eventListener != null) {
                eventListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            if (eventListener != null) {
                eventListener.onAdClosed();
            }
        }

        @Override
        public void onVideoComplete() {
            if (eventListener != null) {
                eventListener.onVideoComplete();
            }
        }

        @Override
        public void onVideoStart() {
            if (eventListener != null) {
                eventListener.onVideoStart();
            }
        }

        // The view's skipped callback is passed on as onVideoSkipped.
        @Override
        public void onSkippedVideo() {
            if (eventListener != null) {
                eventListener.onVideoSkipped();
            }
        }

        @Override
        public void onVerify(boolean success, Bundle extInfo) {
        }
    };

    public FeedAdView(VideoConfig ad, String slotId) {
        this.ad = ad;
        this.slotId = slotId;
    }

    public void setEventListener(FeedAdEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setStatisticsParams(JSONObject statisticsParams, int adType) {
        this.statisticsParams = statisticsParams;
        this.adType = adType;
    }

    public View createView(Context context, ViewGroup container) {
        // The view is built once and reused; later calls ask the same FeedVideoAd for a view with
        // the new context and container.
        if (view == null) {
            view = new FeedVideoAd(new NativeAdBuilder().setVideoConfig(ad).setSlotId(slotId)
                    .setAdListener(interactionListener));
        }
        return view.createView(context, container);
    }

    /** The ad's id and type with the statistics params it was shown with. */
    public JSONObject getExtraInfo() {
        JSONObject info = new JSONObject();
        try {
            // Before setStatisticsParams, ad_type is 0 and statistics is null; JSONObject.put with
            // a null value removes the key, so statistics is then left out.
            info.put("ad_id", ad.getAdId()).put("ad_type", adType).put("statistics", statisticsParams);
        } catch (JSONException ignored) {
        }
        return info;
    }

    public void pause() {
        if (view != null) {
            view.onPause();
        }
    }

    public void resume() {
        if (view != null) {
            view.onResume();
        }
    }

    public void destroy() {
        if (view != null) {
            view.onDestroy();
        }
    }
}
