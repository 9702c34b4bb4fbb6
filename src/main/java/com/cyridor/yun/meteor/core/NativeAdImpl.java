/*
 * Native ad that fills the host's own layout. loadNativeAd stores the slot id and runs the
 * inherited loadAd. When the response is ready it builds a media view, a muted MeteorVideoView for
 * video or an ImageView for images, and getMediaView returns it to the host. The host calls
 * registerView to wire its click views and bind the listener. Field getters read the inherited
 * response through NativeAdDataUtils, while pause, resume and destroy act only on the video view.
 */
package com.cyridor.yun.meteor.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdEventReporter;
import unnamed.AdLoader2;
import unnamed.AppContext;
import unnamed.Logger;
import unnamed.NativeAd;
import unnamed.NativeAdConfig;
import unnamed.NativeAdDataUtils;
import unnamed.NativeAdListener;
import unnamed.StringDecoder;

public class NativeAdImpl extends AdLoader2<NativeAdConfig, NativeAd> implements NativeAd
{
    private String sourceId;

    private MeteorVideoView videoView;
    private ImageView imageView;
    private View mediaView;

    /**
     * One listener is shared by every registered click view. With a video, the video view reports
     * the click itself, keyed by the clicked view's id. With an image, the click goes through
     * AdEventReporter with the stored source id. With neither, only the tracking call runs.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v)
        {
            if (videoView != null)
            {
                videoView.sendReport(v.getId());
            }
            else if (imageView != null)
            {
                AdEventReporter.reportClick(interactionListener, response, sourceId, null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Only the video view holds playback to close; an image ad has nothing to release here.
     */
    @Override
    public void destroy()
    {
        if (videoView != null)
        {
            videoView.closeAd();
        }
    }

    @Override
    public int getAppCommentNum()
    {
        return NativeAdDataUtils.getScoreCount(response);
    }

    @Override
    public String getAppName()
    {
        return NativeAdDataUtils.getAppName(response);
    }

    @Override
    public String getAppScore()
    {
        // Empty string instead of null when there is no response or app info, the same fallback as
        // getSource.
        if (response != null && response.getAppInfo() != null)
        {
            return response.getAppInfo().getScore();
        }
        else
        {
            return "";
        }
    }

    @Override
    public String getButtonText()
    {
        return NativeAdDataUtils.getButtonText(response);
    }

    @Override
    public String getDescription()
    {
        return getDescriptionText();
    }

    @Override
    public double getEcpm()
    {
        return getPrice();
    }

    @Override
    public JSONObject getExtraInfo()
    {
        return getReportData();
    }

    @Override
    public String getIconUrl()
    {
        return NativeAdDataUtils.getIconUrl(response);
    }

    @Override
    public int getInteractionType()
    {
        return 0;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo()
    {
        return null;
    }

    @Override
    public String getSource()
    {
        if (response != null && response.getAppInfo() != null)
        {
            return response.getAppInfo().getSource();
        }
        else
        {
            return "";
        }
    }

    @Override
    public String getTitle()
    {
        // Title and app name are the same value.
        return getAppName();
    }

    @Override
    public Class<?> getDataClass()
    {
        return null;
    }

    /** A native ad shows in the host's own layout, with no screen of its own. */
    @Override
    public Class<?> getActivityClass()
    {
        return null;
    }

    @Override
    public int getLogoResId()
    {
        return com.cyridor.yun.major.adunit.meteorcore.R.mipmap.meteor_logo;
    }

    @Override
    public List<String> getImageUrls()
    {
        // Wraps the single image URL in a one-element list, or returns null rather than an empty
        // list when there is no URL.
        String url = NativeAdDataUtils.getImageUrl(response);
        if (TextUtils.isEmpty(url))
        {
            return null;
        }
        else
        {
            List<String> list = new ArrayList<>();
            list.add(url);
            return list;
        }
    }

    /**
     * bindConfig runs after the click views are wired. The video view exists only after onReady,
     * so a call made before readiness leaves a later video without the interaction listener.
     */
    @Override
    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> adLogoViews, NativeAdConfig listener)
    {
        // A null list and null entries are skipped.
        if (clickViews != null)
        {
            for (View clickView : clickViews)
            {
                if (clickView != null)
                {
                    clickView.setOnClickListener(clickListener);
                }
            }
        }
        bindConfig(listener);
    }

    @Override
    public void show(Activity activity)
    {
    }

    @Override
    public View getMediaView()
    {
        return mediaView;
    }

    @Override
    public void pause()
    {
        if (videoView != null)
        {
            videoView.pausePlayback();
        }
    }

    public void loadNativeAd(final Context context, AdConfig config, final NativeAdListener nativeAdListener)
    {
        // With a null config, sourceId keeps its previous value, which later click and video
        // reports use.
        if (config != null)
        {
            sourceId = config.getSlotId();
        }
        loadAd(context, config, new NativeAdListener()
        {
            @Override
            public void onLoaded(NativeAd ad)
            {
                if (nativeAdListener != null)
                    nativeAdListener.onLoaded(ad);
            }

            @Override
            public void onReady(NativeAd ad)
            {
                // The media view is built before onReady is forwarded, so the caller can fetch
                // getMediaView inside its own onReady. A response that is neither video nor image
                // leaves mediaView null but is still reported ready.
                if (NativeAdDataUtils.isVideo(response))
                {
                    videoView = new MeteorVideoView(AppContext.wrap(context));
                    videoView.setAdConfig(response, sourceId);
                    videoView.setBackgroundColor(Color.BLACK);
                    // Volume 0 makes the video start muted.
                    videoView.setVolume(0);
                    mediaView = videoView;
                }
                else if (NativeAdDataUtils.isImage(response))
                {
                    imageView = new ImageView(AppContext.wrap(context));
                    // The image loads only once the view is attached to a window. Each attach
                    // starts a new Glide load, so re-attaching can fire onAdShow again, and each
                    // detach calls onAdClosed.
                    imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
                    {
                        @Override
                        public void onViewAttachedToWindow(View v)
                        {
                            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                            Glide.with(AppContext.getAppContext()).load(NativeAdDataUtils.getImageUrl(response))
                                    .listener(new RequestListener<Drawable>()
                                    {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                                        {
                                            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + e);
                                            interactionListener.onAdError(2005, StringDecoder.decode(""));
                                            // Returning false lets Glide continue its normal
                                            // failure handling on the target after the error is
                                            // reported with code 2005.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                                        {
                                            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                                            interactionListener.onAdShow();
                                            AdEventReporter.report(1000, interactionListener, null);
                                            // Returning false lets Glide set the drawable into
                                            // imageView itself. The show callback and the event
                                            // with code 1000 fire once per successful load.
                                            return false;
                                        }
                                    }).into(imageView);

                        }

                        @Override
                        public void onViewDetachedFromWindow(View v)
                        {
                            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                            interactionListener.onAdClosed();
                        }
                    });

                    mediaView = imageView;
                }
                if (nativeAdListener != null)
                    nativeAdListener.onReady(ad);
            }

            @Override
            public void onFail(int code, String msg)
            {
                if (nativeAdListener != null)
                    nativeAdListener.onFail(code, msg);
            }
        });
    }

    @Override
    public void resume()
    {
        if (videoView != null)
        {
            videoView.resumePlayback();
        }
    }

    @Override
    public void setPriceRange(double floorPrice, double ceilingPrice)
    {
        // Floor and ceiling go to the inherited setters separately; no ordering between them is
        // checked here.
        setFloorPrice(floorPrice);
        setCeilingPrice(ceilingPrice);
    }

    @Override
    public String getDescriptionText()
    {
        return NativeAdDataUtils.getSummary(response);
    }

    /**
     * Also called from registerView; it passes interactionListener on to the video view only if
     * one has already been built.
     */
    @Override
    public void bindConfig(NativeAdConfig listener)
    {
        this.setListener(listener);
        if (videoView != null)
        {
            videoView.setInteractionListener(interactionListener);
        }
    }
}
