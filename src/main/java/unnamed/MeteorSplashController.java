/*
 * Drives a splash ad view that is inflated once in createView. Attaching the view binds the ad
 * image, click handlers and a countdown, and detaching it reports the ad closed. A
 * self-rescheduling task lowers remainingMs by 100 ms per tick and updates a progress ring. When
 * remainingMs drops below zero, or the image URL is empty, or the image fails to load,
 * showLandCard shows a landing card that animates in and is then filled with app info.
 * countdownRunning stops startCountdown from posting a second tick, and remainingMs and landReason
 * feed the played time and land type sent in click and event reports.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class MeteorSplashController extends SplashAdBase {
    private static final int TICK_MS = 100;
    private static final int COUNTDOWN_MS = 5000;
    /**
     * Holds the reason the landing card was last requested: 1 after the countdown ends, 4 after a
     * missing or failed image.
     */
    private int landReason;
    private View rootView;

    private final View.OnClickListener clickListener = v -> onAdClick(v);

    private final View.OnClickListener skipListener = this::onSkipClick;

    /**
     * Not reset by stopCountdown, so a later startCountdown resumes from the time that remains.
     */
    private int remainingMs = COUNTDOWN_MS;
    private final AtomicBoolean countdownRunning = new AtomicBoolean(false);
    // Ticks every TICK_MS; once the countdown has run out the landing card is shown.
    private final Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Once remainingMs is below zero the countdown has finished, so a stray tick does
            // nothing and does not reschedule.
            if (remainingMs < 0) {
                return;
            }
            remainingMs -= TICK_MS;
            ProgressBar ring = rootView.findViewById(R.id.meteor_progress_ring);
            if (ring != null) {
                ring.setMax(COUNTDOWN_MS);
                ring.setProgress(remainingMs);
            }
            // The flag is cleared before startCountdown so that its guard lets the next tick be
            // posted. From 5000, the 50th tick reaches 0, which still reschedules; the 51st tick
            // reaches -100 and shows the card, so completion comes about 5.1 s after the first
            // post.
            countdownRunning.set(false);
            if (remainingMs < 0) {
                showLandCard(rootView, 1);
                getCallback().onVideoComplete();
            } else {
                startCountdown();
            }
        }
    };

    public MeteorSplashController(SplashAdListener splashAdListener) {
        super(splashAdListener);
    }

    @Override
    public View createView(Context context, @Nullable ViewGroup container) {
        // The view is inflated only once; later calls return the same rootView, even with another
        // context or container.
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(getLayoutId(getVideoConfig()), container, false);
            rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Binding runs on every attach; the guard in startCountdown keeps a reattach
                    // from posting a second tick.
                    Logger.log(Interaction.decode(""), Interaction.decode(""));
                    bindSplashView(rootView);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching from the window counts as a close: the countdown stops and
                    // onAdClosed is reported.
                    Logger.log(Interaction.decode(""), Interaction.decode(""));
                    onCloseClick(rootView);
                }
            });
        }
        return rootView;
    }

    private int getLayoutId(VideoConfig videoConfig) {
        return R.layout.meteor_splash_pic1;
    }

    @Override
    public void onResume() {
        Logger.log(Interaction.decode(""), Interaction.decode("") + (rootView != null && rootView.isAttachedToWindow()));
        // Resumes only while the view is attached; before that, attaching starts the countdown
        // through bindSplashView.
        if (rootView != null && rootView.isAttachedToWindow()) {
            startCountdown();
        }
    }

    @Override
    public void onDismiss() {
        Logger.log(Interaction.decode(""), Interaction.decode(""));
        stopCountdown();
        onCloseClick(rootView);
    }

    @Override
    public void onError() {
        Logger.log(Interaction.decode(""), Interaction.decode(""));
        stopCountdown();
    }

    private void bindSplashView(View rootView) {
        if (rootView == null) {
            stopCountdown();
            getCallback().onShowFailed(2001, Interaction.decode(""));
            return;
        }
        SplashAdListener listener = splashListener;
        // An ad that the listener marks invalid hides the view without any failure report; a null
        // listener skips this check.
        if (listener != null && !listener.isAdValid()) {
            stopCountdown();
            rootView.setVisibility(View.GONE);
            return;
        }

        String imgUrl = NativeAdDataUtils.getImageUrl(getVideoConfig());
        Logger.log(Interaction.decode(""), Interaction.decode("") + imgUrl);
        // An empty URL reports failure 2001 and shows the landing card with reason 4 in place of
        // the image.
        if (TextUtils.isEmpty(imgUrl)) {
            stopCountdown();
            getCallback().onShowFailed(2001, Interaction.decode(""));
            showLandCard(this.rootView, 4);
            return;
        }
        ImageView iv = rootView.findViewById(R.id.meteor_big_img);
        if (iv != null) {
            Glide.with(AppContext.getContext())
                    .load(imgUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Logger.log(Interaction.decode(""), Interaction.decode("") + e);
                            // A load failure reports 2005 and shows the landing card with reason
                            // 4; returning false keeps Glide's own failure handling.
                            getCallback().onShowFailed(2005, Interaction.decode(""));
                            showLandCard(MeteorSplashController.this.rootView, 4);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            Logger.log(Interaction.decode(""), Interaction.decode(""));
                            // The ad counts as shown only once the image is ready; returning false
                            // lets Glide still set the drawable on the ImageView.
                            getCallback().onAdShow();
                            reportEvent(1000);
                            return false;
                        }
                    })
                    .into(iv);
        }
        // In splash style the whole view is not clickable, and only the download buttons report
        // clicks.
        if (!isSplashStyle()) {
            rootView.setOnClickListener(clickListener);
        }
        TextView skip = rootView.findViewById(R.id.meteor_skip);
        if (skip != null) {
            skip.setOnClickListener(skipListener);
        }
        TextView download = rootView.findViewById(R.id.meteor_download);
        if (download != null) {
            download.setText(NativeAdDataUtils.getButtonText(getVideoConfig()));
            download.setOnClickListener(clickListener);
        }
        startCountdown();
    }

    private void showLandCard(View rootView, int landReason) {
        if (rootView == null) {
            return;
        }
        // landReason is stored before the checks below, so it changes even when the card is
        // missing or already shown.
        this.landReason = landReason;
        View land = rootView.findViewById(R.id.meteor_land);
        if (land == null) {
            return;
        }
        // A card that is already visible means this already ran, so repeated calls stop nothing
        // again and do not report 1001 twice.
        if (land.getVisibility() == View.VISIBLE) {
            return;
        }
        Logger.log(Interaction.decode(""), Interaction.decode("") + landReason);
        stopCountdown();
        Group group = rootView.findViewById(R.id.meteor_group_gone_when_land);
        if (group != null) {
            group.setVisibility(View.GONE);
        }
        land.setVisibility(View.VISIBLE);
        if (!isSplashStyle()) {
            land.setOnClickListener(clickListener);
        }
        View card = rootView.findViewById(R.id.meteor_land_card);
        if (card != null) {
            card.setVisibility(View.INVISIBLE);
        }
        // The card stays invisible until the posted showLandAnimation runs, which makes it visible
        // and uses the measured sizes for its scale.
        TaskScheduler.post(() -> showLandAnimation(card, rootView));
        ImageView iv = rootView.findViewById(R.id.meteor_land_img_big);
        if (iv != null) {
            Glide.with(AppContext.getContext())
                    .load(NativeAdDataUtils.getImageUrl(getVideoConfig()))
                    .into(iv);
        }
        reportEvent(1001);
    }

    private void onCloseClick(View rootView) {
        // Skip, land close, dismiss and detach all end here, and the countdown stops before
        // onAdClosed is reported.
        stopCountdown();
        getCallback().onAdClosed();
    }

    @SensorsDataInstrumented
    private void onAdClick(View v) {
        // The clicked view's id is sent as the click position.
        reportClick(v.getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSkipClick(View v) {
        onCloseClick(rootView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onLandCloseClick(View v) {
        onCloseClick(rootView);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void startCountdown() {
        if (countdownRunning.get()) {
            return;
        }
        countdownRunning.set(true);
        TaskScheduler.postDelayed(countdownTask, TICK_MS);
    }

    private void stopCountdown() {
        countdownRunning.set(false);
        TaskScheduler.removeCallbacks(countdownTask);
    }

    private void reportClick(final int clickId) {
        // The extras are built inside a provider, so they hold the values at the time getExtraInfo
        // is called; remainingMs 3000 gives a played duration of 2000, and after completion at
        // -100 it gives 5100.
        AdEventReporter.reportClick(getCallback(), getVideoConfig(), getSlotId(), new AdEventReporter.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return AdEventReporter.builder()
                        .videoDuration(COUNTDOWN_MS)
                        .playedDuration(COUNTDOWN_MS - remainingMs)
                        .landType(landReason)
                        .position(clickId)
                        .build();
            }
        });
    }

    private void reportEvent(final int what) {
        Bundle bundle = new Bundle();
        // Keys come from Interaction.decode; the values are the 5000 total, the played time as in
        // reportClick, two zeros, and landReason.
        bundle.putLong(Interaction.decode(""), COUNTDOWN_MS);
        bundle.putLong(Interaction.decode(""), COUNTDOWN_MS - remainingMs);
        bundle.putLong(Interaction.decode(""), 0L);
        bundle.putInt(Interaction.decode(""), 0);
        bundle.putInt(Interaction.decode(""), landReason);
        getCallback().onEvent(what, bundle);
    }

    private boolean isSplashStyle() {
        // Interaction type 2 marks splash style; a null config counts as not splash style.
        return getVideoConfig() != null && getVideoConfig().getInteractionType() == 2;
    }

    private void showLandAnimation(View card, View land) {
        if (card != null) {
            card.setVisibility(View.VISIBLE);
        }
        View mask = land.findViewById(R.id.meteor_mask);
        if (mask != null) {
            mask.setVisibility(View.VISIBLE);
        }
        View close = land.findViewById(R.id.meteor_land_close);
        if (close != null) {
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener((v) -> onLandCloseClick(v));
        }

        if (card != null) {
            // Scale the card from the container's size down to its own size.
            float scaleX = 1.2f;
            // Falls back to the fixed 1.2 and 1.65 when either view has not been measured; a land
            // view 1080 wide and a card 900 wide give scaleX 1.2.
            if (land.getMeasuredWidth() > 0 && card.getMeasuredWidth() > 0) {
                scaleX = 1.0f * land.getMeasuredWidth() / card.getMeasuredWidth();
            }
            float scaleY = 1.65f;
            if (land.getMeasuredHeight() > 0 && card.getMeasuredHeight() > 0) {
                scaleY = 1.0f * land.getMeasuredHeight() / card.getMeasuredHeight();
            }
            Logger.log(Interaction.decode(""), Interaction.decode("") + scaleX + Interaction.decode("") + scaleY);
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(card, Interaction.decode(""), scaleX, 1.f);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(card, Interaction.decode(""), scaleY, 1.f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(objectAnimatorX, objectAnimatorY);
            set.setDuration(300);
            set.start();
            // App info is bound only when the 300 ms animation ends, or at once when there is no
            // card.
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    bindAppInfo(land);
                }
            });
        } else {
            bindAppInfo(land);
        }
    }

    private void bindAppInfo(View land) {
        // Fills the name, summary, icon and button text from the video config; this button reports
        // clicks through the same listener as the splash button.
        TextView title = land.findViewById(R.id.meteor_land_app_name);
        if (title != null) {
            title.setText(NativeAdDataUtils.getAppName(getVideoConfig()));
        }
        TextView desc = land.findViewById(R.id.meteor_land_app_summary);
        if (desc != null) {
            desc.setText(NativeAdDataUtils.getSummary(getVideoConfig()));
        }
        ImageView icon = land.findViewById(R.id.meteor_land_app_img);
        if (icon != null) {
            Glide.with(AppContext.getContext())
                    .load(NativeAdDataUtils.getIconUrl(getVideoConfig()))
                    .into(icon);
        }
        TextView download = land.findViewById(R.id.meteor_land_app_download);
        if (download != null) {
            download.setText(NativeAdDataUtils.getButtonText(getVideoConfig()));
            download.setOnClickListener(clickListener);
        }
    }
}
