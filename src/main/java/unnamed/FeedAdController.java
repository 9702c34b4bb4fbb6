/*
 * Wraps a feed ad behind the BaseFeedAd contract. loadAd asks the FeedAdLoader singleton to load
 * for positionId, and a successful load stores the delivered FeedAdView in the ad field and tells
 * adListener. show depends on that stored view: it attaches statistics, installs a listener that
 * turns view events into adListener callbacks, and adds the created view to the container that
 * adCallback supplies. Pause, resume and destroy reach the view only once one is stored, and
 * getExtraInfo returns null until then, so loadAd must succeed before show can do more than report
 * failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FeedAdController extends BaseFeedAd {
    /**
     * Set only in onAdLoaded and null until then; every method that uses it checks for null first.
     */
    private FeedAdView ad;

    public FeedAdController(Context context, AdSource adSource,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener adListener, AdCallback adCallback,
                            String positionId) {
        super(context, adSource, positionConfigItem, adListener, adCallback, positionId);

    }

    @Override
    public void show(Activity activity) {
        // Without a loaded ad, an activity and a container the show fails right away
        if (ad == null || activity == null || adCallback == null || adCallback.getContainer() == null) {
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            return;
        }
        // Statistics are optional: without a bean the view is shown with none attached.
        if (getStatisticsAdBean() != null) {
            ad.setStatisticsParams(getStatisticsAdBean().getStatisticsParams(), adType);
        }
        // Installed before createView runs, so the listener is already in place when the view is
        // added to the container.
        ad.setEventListener(new FeedAdEventListener() {
            @Override
            public void onAdClicked() {
                Logger.log(logTag, StringDecoder.decode("") + logName + StringDecoder.decode("") + logDetail);
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                Logger.log(logTag, StringDecoder.decode("") + logName + StringDecoder.decode("") + logDetail);
                if (adListener != null) {
                    // One close event fires both callbacks, closing first, then closed.
                    adListener.onAdClosing();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoComplete() {
                Logger.log(logTag, StringDecoder.decode("") + logName + StringDecoder.decode("") + logDetail);
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            // Video start is only logged; adListener gets no callback for it.
            @Override
            public void onVideoStart() {
                Logger.log(logTag, StringDecoder.decode("") + logName + StringDecoder.decode("") + logDetail);
            }

            @Override
            public void onVideoSkipped() {
                Logger.log(logTag, StringDecoder.decode("") + logName + StringDecoder.decode("") + logDetail);
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onShowFail(int code, String message) {
                Logger.log(logTag, StringDecoder.decode("") + logName + StringDecoder.decode("") + logDetail);
                // The error is stored as the code followed by the message before any listener is
                // told.
                setErrorMessage(code + StringDecoder.decode("") + message);
                if (adListener != null) {
                    // An ErrorAdListener gets the code and message as an AdError, while a plain
                    // listener only gets onAdShowFailed with no details.
                    if (adListener instanceof ErrorAdListener) {
                        ((ErrorAdListener) adListener).onAdShowError(new AdError(code, message));
                    } else {
                        adListener.onAdShowFailed();
                    }
                }
            }
            @Override
            public void onVideoError(int code, String message) {
                Logger.log(logTag, StringDecoder.decode("") + logName + StringDecoder.decode("") + logDetail);
                // Video errors are stored but not passed on to adListener.
                setErrorMessage(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onAdShow() {
                Logger.log(logTag, StringDecoder.decode("") + logName + StringDecoder.decode("") + logDetail);
                if(adListener != null){
                    adListener.onAdShowed();
                }
            }
        });
        // Each call builds a new view and appends it, so calling show twice adds two views to the
        // container.
        adCallback.getContainer().addView(ad.createView(activity, adCallback.getContainer()));
    }

    @Override
    public boolean isVideoSupported() {
        // Always true for this ad type.
        return true;
    }

    @Override
    public void loadAd() {
        FeedAdLoader.getInstance().load(positionId, getLoadConfig(), new FeedLoadListener() {
            @Override
            public void onFail(int error, String message) {
                Logger.logError(logTag, StringDecoder.decode("") + logName + StringDecoder.decode("") + logDetail + StringDecoder.decode("") + error + StringDecoder.decode("") + message);
                // The ad field is left untouched on failure, so a view from an earlier successful
                // load stays usable.
                onLoadFailed();
                setErrorMessage(error + StringDecoder.decode("") + message);
            }

            @Override
            public void onAdLoaded(FeedAdView loadedAd) {
                Logger.log(logTag, StringDecoder.decode("") + logName + StringDecoder.decode("") + logDetail);
                // Each successful load replaces the stored view, and show and the lifecycle
                // methods act on the latest one.
                ad = loadedAd;
                if(adListener != null){
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdCreated(FeedAdView createdAd) {
                // The created view is only logged and not stored, so show still fails until
                // onAdLoaded arrives.
                Logger.log(logTag, StringDecoder.decode("") + logName + StringDecoder.decode("") + logDetail);
            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public JSONObject getExtraInfo() {
        if (ad != null) {
            // Returns null before the first successful load.
            return ad.getExtraInfo();
        } else {
            return null;
        }
    }

    @Override
    public void onPause() {
        // The superclass is handled first, then the stored view, if any, is paused.
        super.onPause();
        if (ad != null) {
            ad.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ad != null) {
            ad.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            ad.destroy();
        }
    }
}
