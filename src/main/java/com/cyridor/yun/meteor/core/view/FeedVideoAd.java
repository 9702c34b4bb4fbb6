/*
 * Builds and runs a feed native ad that shows either a muted video or a static image inside an
 * inflated template layout. createView builds the media view and inflates the layout once, then
 * caches both. Attaching the root view to a window runs bindAdView, which wires playback callbacks
 * or an image load, fills the text fields and inserts the media into its container; detaching runs
 * closeAdFor. Video end, video error, image load failure or a first close tap on a video ad reveal
 * an end card through showEndCard. One shared click listener sends every click to the video view's
 * reporter or to the ad event reporter, depending on which media view exists.
 */
package com.cyridor.yun.meteor.core.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import unnamed.AdEventReporter;
import unnamed.AppContext;
import unnamed.BaseNativeAd;
import unnamed.Logger;
import unnamed.NativeAdBuilder;
import unnamed.NativeAdDataUtils;
import unnamed.StringDecoder;
import unnamed.VideoConfig;
import unnamed.VideoViewCallback;

public class FeedVideoAd extends BaseNativeAd {
    /**
     * Inflated on the first createView call and returned unchanged on later calls, so the same
     * view and attach listener are reused.
     */
    private View rootView;

    /**
     * Set only for image ads. videoView is always checked first, so this field decides a branch
     * only when there is no video view.
     */
    private ImageView imageView;

    private MeteorVideoView videoView;

    /**
     * Whichever of videoView or imageView was created; stays null when the config is neither video
     * nor image, and then no media is added to the layout.
     */
    private View contentView;

    public FeedVideoAd(NativeAdBuilder builder) {
        super(builder);
    }

    @Override
    public void onPause() {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        // Null for image ads, so the lifecycle calls only log.
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        if (videoView != null) {
            videoView.resumePlayback();
        }
    }

    @Override
    public void onDestroy() {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        if (videoView != null) {
            videoView.closeAd();
        }
    }

    @Override
    public View createView(Context context, ViewGroup container) {

        // This guard means later calls, even with another container, return the cached view
        // without inflating again or adding a second attach listener.
        if (rootView == null) {
            if (NativeAdDataUtils.isVideo(getVideoConfig())) {
                videoView = new MeteorVideoView(AppContext.wrap(context));
                videoView.setAdConfig(getVideoConfig(), getSlotId());
                videoView.setBackgroundColor(Color.BLACK);
                videoView.setVolume(0f);
                contentView = videoView;
            } else if (NativeAdDataUtils.isImage(getVideoConfig())) {
                imageView = new ImageView(context);
                // The image gets the shared click listener directly, while the video view gets
                // none here.
                imageView.setOnClickListener(clickListener);
                contentView = imageView;
            }
            // attachToRoot is false, so the caller decides where the view goes; the template
            // depends on the config's template type (see getLayoutRes).
            rootView = LayoutInflater.from(context).inflate(getLayoutRes(getVideoConfig()), container, false);
            // Binding waits until attach time and runs again on each reattach, just as each detach
            // closes the ad.
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    bindAdView(rootView);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    closeAdFor(rootView);
                }
            });
        }
        return rootView;
    }


    private void bindAdView(View rootView) {
        if (rootView == null) {
            return;
        }

        // With neither media view, only the text fields, the close button and root clicks are
        // bound.
        if (videoView != null) {
            videoView.setInteractionListener(getAdListener());
            videoView.setVideoViewCallback(new VideoViewCallback() {
                @Override
                public void onError(int code, String message) {
                    VideoViewCallback.super.onError(code, message);
                    // Each path passes its own mode to showEndCard, which hands it to
                    // videoView.setMode: 4 on error, 1 when progress reports the end, 3 on finish
                    // and 2 from the close button.
                    showEndCard(rootView, 4);
                }

                @Override
                public void onProgress(boolean first, boolean isEnd, long currentPosition, long duration) {
                    VideoViewCallback.super.onProgress(first, isEnd, currentPosition, duration);
                    if (isEnd) {
                        showEndCard(rootView, 1);
                    }
                }

                @Override
                public void onFinish() {
                    VideoViewCallback.super.onFinish();
                    showEndCard(rootView, 3);
                }

                // These overrides only call the interface defaults.
                @Override
                public void onStart() {
                    VideoViewCallback.super.onStart();
                }

                @Override
                public void onPause() {
                    VideoViewCallback.super.onPause();
                }

                @Override
                public void onResume() {
                    VideoViewCallback.super.onResume();
                }
            });
        } else if (imageView != null) {
            // An image ad counts as shown only once Glide delivers the drawable, which reports
            // onAdShow and event 1000; a failure reports error 2005 and shows the end card in mode
            // 4.
            Glide.with(AppContext.getContext())
                    .load(NativeAdDataUtils.getImageUrl(getVideoConfig()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + e);
                            getAdListener().onAdError(2005, StringDecoder.decode(""));
                            showEndCard(FeedVideoAd.this.rootView, 4);
                            // Returning false lets Glide go on with its normal handling of the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                            getAdListener().onAdShow();
                            AdEventReporter.report(1000, getAdListener(), null);
                            return false;
                        }
                    }).into(imageView);

        }

        // The whole root is clickable, so taps outside the buttons also reach the shared listener.
        rootView.setOnClickListener(clickListener);

        TextView summary = rootView.findViewById(R.id.feed_summary);
        if (summary != null) {
            summary.setText(NativeAdDataUtils.getSummary(getVideoConfig()));
        }

        TextView title = rootView.findViewById(R.id.feed_app_name);
        if (title != null) {
            title.setText(NativeAdDataUtils.getAppName(getVideoConfig()));
        }

        TextView callToAction = rootView.findViewById(R.id.feed_app_download);
        if (callToAction != null) {
            callToAction.setText(NativeAdDataUtils.getButtonText(getVideoConfig()));
            callToAction.setOnClickListener(clickListener);
        }

        ImageView icon = rootView.findViewById(R.id.feed_app_icon);
        if (icon != null) {
            Glide.with(AppContext.getContext())
                    .load(NativeAdDataUtils.getIconUrl(getVideoConfig()))
                    .into(icon);
        }
        ViewGroup videoOrImage = rootView.findViewById(R.id.feed_advance_container);
        // The parent check stops a second add when bindAdView runs again on reattach; addView
        // throws IllegalStateException for a child that already has a parent.
        if (videoOrImage != null && contentView != null && contentView.getParent() == null) {
            videoOrImage.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        View endCard = rootView.findViewById(R.id.feed_land);
        if (endCard != null) {
            // Each bind hides the end card again, so a reattached ad starts without it.
            endCard.setVisibility(View.GONE);
        }

        ImageView close = rootView.findViewById(R.id.feed_close);
        if (close != null) {
            // The lambda keeps the endCard found here; if the template has no feed_land it is
            // null, and a close tap on a video ad removes the view at once.
            close.setOnClickListener(v -> onCloseClicked(endCard, rootView, v));
        }
    }

    // For video ads the first close shows the end card; once it is visible, close removes the ad view.
    @SensorsDataInstrumented
    private void onCloseClicked(View endCard, View rootView, View clickedView) {
        // Example: for a video ad with the end card gone, the first tap shows it in mode 2; the
        // second finds it visible and removes the root from its parent, which fires the detach
        // listener and so closeAdFor.
        if (videoView != null) {
            if (endCard != null && endCard.getVisibility() != View.VISIBLE) {
                showEndCard(rootView, 2);
            } else {
                ViewParent parent = rootView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(rootView);
                }
            }
        } else if (imageView != null) {
            ViewParent parent = rootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(rootView);
            }
        }
        // The click is tracked whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
    }

    private void showEndCard(View rootView, int mode) {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + mode);
        if (rootView == null) return;

        // The end card uses its own ids (app_summary, app_img, app_download), separate from the
        // feed_ ids filled in bindAdView.
        View endCard = rootView.findViewById(R.id.feed_land);
        if (endCard != null) {
            endCard.setVisibility(View.VISIBLE);
            // Taps on the end card reach the same shared listener as the feed.
            endCard.setOnClickListener(clickListener);
        }

        TextView summary = rootView.findViewById(R.id.app_summary);
        if (summary != null) {
            summary.setText(NativeAdDataUtils.getSummary(getVideoConfig()));
        }

        ImageView icon = rootView.findViewById(R.id.app_img);
        if (icon != null) {
            Glide.with(AppContext.getContext())
                    .load(NativeAdDataUtils.getIconUrl(getVideoConfig()))
                    .into(icon);
        }

        TextView callToAction = rootView.findViewById(R.id.app_download);
        if (callToAction != null) {
            callToAction.setText(NativeAdDataUtils.getButtonText(getVideoConfig()));
            callToAction.setOnClickListener(clickListener);
        }

        // Only a video view receives the mode; for image ads it is just logged.
        if (videoView != null) {
            videoView.setMode(mode);
        }
    }

    /**
     * Runs on every detach. A video ad is closed through its view; for an image ad the listener is
     * told, but only if one exists.
     */
    private void closeAdFor(View rootView) {
        if (videoView != null) {
            videoView.closeAd();
        } else if (imageView != null) {
            if (getAdListener() != null) {
                getAdListener().onAdClosed();
            }
        }
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (videoView != null) {
                // The clicked view's id is passed on as it is; image clicks instead report the
                // config and slot id.
                videoView.sendReport(v.getId());
            } else if (imageView != null) {
                AdEventReporter.reportClick(getAdListener(), getVideoConfig(), getSlotId(), null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * Template types 1, 0 and 2 map to meteor_feed_1, meteor_feed_2 and meteor_feed_3. A null
     * config or any other type falls back to meteor_feed_1, so type 5 gives meteor_feed_1.
     */
    private int getLayoutRes(VideoConfig config) {
        if (config != null) {
            if (config.getTemplateType() == 1) {
                return R.layout.meteor_feed_1;
            } else if (config.getTemplateType() == 0) {
                return R.layout.meteor_feed_2;
            } else if (config.getTemplateType() == 2) {
                return R.layout.meteor_feed_3;
            }
        }
        return R.layout.meteor_feed_1;
    }

}
