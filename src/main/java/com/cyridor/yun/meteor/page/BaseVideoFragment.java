/*
 * Hosts a video ad page. It reads the ad data and a listener from its arguments, plays the video
 * in a child VideoFragment, and turns each progress tick into reward verification, a countdown
 * with a skip button, and stall tracking. When playback completes, is skipped, stalls or fails,
 * showLand hides the card and controls and draws a landing view into the animation container.
 * Clicks from the card, the animation and the landing view all go through tryPlay. tryPlay reports
 * them with getExtraInfoBundle, which reads the shared halt counters, landType and durations.
 * Subclasses can override the layout, the reward rule and the skip rule.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.AdEventReporter;
import unnamed.NativeAdDataUtils;
import unnamed.AppContext;
import unnamed.InteractionListener;
import unnamed.ExtraInfoBuilder;
import unnamed.AnimDispatcher;
import unnamed.LandDispatcher;
import unnamed.AnimListener;
import unnamed.AnimState;
import unnamed.VideoConfig;
import unnamed.ProgressThresholds;
import unnamed.ServiceRegistry;
import unnamed.Logger;
import unnamed.ErrorCodeMapper;

public class BaseVideoFragment extends Fragment implements View.OnClickListener {
    private VideoFragment videoFragment;
    private ConstraintLayout rootConstraint;
    private ProgressBar progressBar;
    private View rootView;
    private TextView durationTextView;
    private TextView durationSkipTextView;
    private View durationDividerView;
    private View durationView;
    private View rewardCardView;
    private ImageView rewardCardImg;
    private ImageView rewardCardLogo;
    private TextView rewardCardTitle;
    private TextView rewardCardSummary;
    private TextView rewardCardSubmit;
    private ImageView rewardVoiceImg;
    private ImageView landCloseImg;
    private View tipDownloadView;
    private VideoConfig adBean;
    private InteractionListener interactionListener;
    private String requestId;

    /**
     * Starts false, so the video begins muted until the voice button is tapped.
     */
    private final AtomicBoolean hasVoice = new AtomicBoolean(false);
    /**
     * Set once onStarted has reported the ad shown. It decides whether an error also counts as a
     * show failure, and it moves the close button for an error landing view.
     */
    private final AtomicBoolean hasShowedSuccess = new AtomicBoolean(false);
    /**
     * Makes sure onVerify fires at most once per fragment, even though progress ticks keep meeting
     * the threshold.
     */
    private final AtomicBoolean hasRewardVerify = new AtomicBoolean(false);

    /**
     * Sliding window of (elapsedRealtime, playback position) samples that checkVideoHalt uses to
     * compare wall time with playback time. It is cleared and set to null on completion and
     * recreated lazily on the next tick.
     */
    private CopyOnWriteArrayList<Pair<Long, Long>> videoTimeProgressList;
    private int haltCount;
    private long haltDuration;
    private long lastCheckTime;
    private View maskView;
    private FrameLayout animContainer;
    private AnimDispatcher animDispatcher;
    /**
     * Stays 0 until showLand records which event opened the landing view; it is included in every
     * reported extra-info bundle.
     */
    private int landType;
    private LandDispatcher landDispatcher;

    /**
     * Subclasses override this to inflate a different layout; the layout must still contain every
     * view id that initView looks up.
     */
    public int getLayoutResId() {
        return R.layout.meteor_reward;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the request id, the ad JSON and a registry key from the arguments. A parse failure
        // is swallowed and leaves adBean null, which is handled below.
        Logger.d(StringDecoder.decode(""),StringDecoder.decode(""));
        Bundle bundle = getArguments();
        if (null != bundle) {
            requestId = bundle.getString(StringDecoder.decode(""), "");
            String adBeanStr = bundle.getString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(adBeanStr)) {
                try {
                    adBean = NativeAdDataUtils.parse(new JSONObject(adBeanStr),false);
                } catch (Exception ignored) {
                }
            }
            // The listener is not passed in the bundle; only a key is, and the object is fetched
            // from ServiceRegistry with that key.
            interactionListener = (InteractionListener) ServiceRegistry.getInstance().get(bundle.getString(StringDecoder.decode(""), ""));
        }
        // 解析广告异常
        if (null == adBean) {
            // A missing or unparsable ad is reported as a parse failure, and the host activity is
            // closed.
            if (interactionListener != null) {
                interactionListener.onShowFailed(ErrorCodeMapper.CODE_PARSE,StringDecoder.decode(""));
            }
            finishActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because initData writes into the views that initView looks up.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every time the view is destroyed, the listener is told the ad was closed.
        closeLand();
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Pausing and resuming the fragment pauses the animation and marks it active again.
        if (animDispatcher != null) {
            animDispatcher.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        if (animDispatcher != null) {
            animDispatcher.setActive(true);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    private void initView() {
        // The child VideoFragment is looked up by id in the layout. If it is missing, no playback
        // callbacks are wired and none of the progress-driven logic runs.
        rootConstraint = rootView.findViewById(R.id.reward_constraint);
        progressBar = rootView.findViewById(R.id.reward_progress);
        videoFragment = (VideoFragment) getChildFragmentManager().findFragmentById(R.id.reward_video);
        if (videoFragment != null) {
            String videoUrl = "";
            if (adBean != null && adBean.getVideo() != null) {
                videoUrl = adBean.getVideo().getVideoUrl();
            }
            videoFragment.start(videoUrl, new VideoFragment.PlaybackCallback() {
                @Override
                public void onProgress(boolean renderingStart, boolean completed, long currentPosition, long duration) {
                    // On completion the halt window is dropped and the landing view opens with
                    // type 1. Otherwise each tick updates the reward check, the countdown and skip
                    // button, the stall check and the progress bar.
                    if (completed) {
                        if (videoTimeProgressList != null){
                            videoTimeProgressList.clear();
                            videoTimeProgressList = null;
                        }
                        showLand(1);
                    } else {
                        // 检查激励
                        checkRewardVerify(currentPosition, duration);
                        // 跳过倒计时
                        checkDurationSkip(currentPosition, duration);
                        // 视频卡顿
                        checkVideoHalt(renderingStart, currentPosition, duration);
                        // Position and duration are cast to int for the bar; the animated
                        // setProgress overload needs API 24.
                        progressBar.setMax((int) duration);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            progressBar.setProgress((int) currentPosition, true);
                        }else {
                            progressBar.setProgress((int) currentPosition);
                        }
                    }
                    // After a successful show, each tick deactivates the animation again.
                    if(animDispatcher != null && hasShowedSuccess.get()){
                        animDispatcher.setActive(false);
                    }
                }

                @Override
                public void onTap() {
                    Logger.d(StringDecoder.decode(""),StringDecoder.decode(""));
                    tryPlay(R.id.reward_video);
                }

                @Override
                public void onStarted() {
                    // The voice button, download tip and card are revealed only once playback has
                    // actually started.
                    rewardVoiceImg.setVisibility(View.VISIBLE);
                    updateVoiceStatus();
                    tipDownloadView.setVisibility(View.VISIBLE);
                    rewardCardView.setVisibility(View.VISIBLE);
                    if(interactionListener != null){
                        // hasShowedSuccess is set only when a listener exists. Event 1000 is
                        // reported here only for non-animated ads; animated ads report it from
                        // onAnimPause.
                        hasShowedSuccess.set(true);
                        interactionListener.onAdShow();
                        interactionListener.onVideoStart();
                        if(!NativeAdDataUtils.isAnimAd(adBean)){
                            AdEventReporter.report(1000,interactionListener,new AdEventReporter.ExtraInfoProvider() {
                                @Override
                                public Bundle getExtraInfo() {
                                    return getExtraInfoBundle(0);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode("")+code+StringDecoder.decode("")+msg);
                    if(interactionListener!= null){
                        // If the ad never showed, the error is also reported as a show failure.
                        // onAdError is sent either way, and the landing view opens with type 4.
                        if(!hasShowedSuccess.get()){
                            interactionListener.onShowFailed(2004,StringDecoder.decode(""));
                        }
                        interactionListener.onAdError(2004,StringDecoder.decode(""));
                    }
                    showLand(4);
                }

                @Override
                public void onEnded() {
                    if(interactionListener != null){
                        interactionListener.onVideoComplete();
                    }
                }
            });
        }
        durationView = rootView.findViewById(R.id.meteor_duration_view);
        durationTextView = rootView.findViewById(R.id.meteor_duration);
        durationDividerView = rootView.findViewById(R.id.meteor_duration_divider);
        durationSkipTextView = rootView.findViewById(R.id.meteor_duration_skip);
        durationSkipTextView.setOnClickListener(this);
        durationDividerView.setVisibility(View.GONE);
        durationSkipTextView.setVisibility(View.GONE);
        rewardCardView = rootView.findViewById(R.id.reward_card);
        rewardCardImg = rootView.findViewById(R.id.reward_card_img);
        rewardCardSubmit = rootView.findViewById(R.id.reward_card_submit);
        rewardCardTitle = rootView.findViewById(R.id.reward_card_title);
        rewardCardLogo = rootView.findViewById(R.id.reward_card_logo);
        rewardCardSummary = rootView.findViewById(R.id.reward_card_summary);
        rewardCardView.setOnClickListener(this);
        rewardCardSubmit.setOnClickListener(this);
        rewardCardView.setVisibility(View.GONE);
        rewardVoiceImg = rootView.findViewById(R.id.reward_voice);
        rewardVoiceImg.setOnClickListener(this);
        rewardVoiceImg.setVisibility(View.GONE);
        // Runs after videoFragment is assigned, so the initial muted state is applied to the
        // player right away.
        updateVoiceStatus();
        tipDownloadView = rootView.findViewById(R.id.meteor_tip_download);
        tipDownloadView.setVisibility(View.GONE);
        maskView = rootView.findViewById(R.id.reward_mask);
        landCloseImg = rootView.findViewById(R.id.meteor_close);
        landCloseImg.setOnClickListener(this);
        animContainer = rootView.findViewById(R.id.meteor_anim_container);
    }

    /**
     * Fills the card from the ad and, for animated ads, builds the AnimDispatcher whose callbacks
     * drive clicks and video pausing. A null adBean leaves the card empty and no animation.
     */
    private void initData() {
        if (adBean == null) {
            return;
        }
        if (adBean.getCard()!= null) {
            Glide.with(AppContext.get()).load(adBean.getCard().getImageUrl()).into(rewardCardImg);
            rewardCardTitle.setText(adBean.getCard().getTitle());
        }
        if (adBean.getSummary()!= null) {
            rewardCardSummary.setText(adBean.getSummary().getContent());
        }
        rewardCardLogo.setImageResource(R.mipmap.meteor_logo);
        refreshBtn();
        if(NativeAdDataUtils.isAnimAd(adBean)){
            animContainer.setVisibility(View.VISIBLE);
            // Any animation click is reported through tryPlay with the animation's own click id.
            animDispatcher = new AnimDispatcher(animContainer, adBean, new AnimListener() {
                @Override
                public void onAnimClick(int clickId) {
                    AnimListener.super.onAnimClick(clickId);
                    tryPlay(clickId);
                }

                @Override
                public void onAnimPause(int clickId) {
                    AnimListener.super.onAnimPause(clickId);
                    // Click ids 5 and 6 pause the video and set the pause-ignore-resume flag.
                    // onAnimResume clears it before resuming, so the two must stay paired. Event
                    // 1000 is reported for every pause id.
                    if(clickId == 5 || clickId == 6 ){
                        if(videoFragment != null){
                            videoFragment.setPauseIgnoreResume(true);
                            videoFragment.pauseVideo();
                        }
                    }
                    AdEventReporter.report(1000,interactionListener,new AdEventReporter.ExtraInfoProvider() {
                        @Override
                        public Bundle getExtraInfo() {
                            return getExtraInfoBundle(0);
                        }
                    });
                }

                @Override
                public void onAnimResume(int clickId) {
                    AnimListener.super.onAnimResume(clickId);
                    if(clickId == 5 || clickId == 6 ){
                        if(videoFragment != null){
                            videoFragment.setPauseIgnoreResume(false);
                            videoFragment.resumeVideo();
                        }
                    }
                }

                @Override
                public void onAnimState(AnimState state) {
                    AnimListener.super.onAnimState(state);
                }
            });
        }
    }

    /**
     * Ads of 30 s or longer verify at 27 s played; shorter ones need more than 90% played. For
     * example, with a 20000 ms video, 18000 ms gives exactly 0.9 and fails, while 18001 ms passes.
     * A duration below 1 ms never verifies, which also avoids dividing by zero.
     */
    public boolean isRewardVerify(long currentPosition, long duration) {
        if (duration < 1) {
            return false;
        }
        return (duration >= 30 * 1000 && currentPosition >= 27 * 1000)
                || (duration < 30 * 1000 && ((currentPosition * 1.0) / duration) > 0.9);
    }

    /**
     * The skip button appears only for videos at least 30 s long, once 30 s has played; shorter
     * videos never get it here.
     */
    public boolean isShowSkip(long currentPosition, long duration) {
        return duration >= 30 * 1000 && currentPosition >= 30 * 1000;
    }

    private void checkRewardVerify(long currentPosition, long duration) {
        if (hasRewardVerify.get()) {
            return;
        }
        // On first success onVerify gets a bundle holding the request id. The flag is set even
        // with no listener, so a late listener is never notified.
        if (isRewardVerify(currentPosition, duration)) {
            if (interactionListener != null) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), requestId);
                interactionListener.onVerify(true, bundle);
            }
            hasRewardVerify.set(true);
        }
    }

    public void checkDurationSkip(long currentPosition, long duration) {
        long remain = duration - currentPosition;
        // Rounds the remaining time up to whole seconds: 12300 ms left shows 13, and 0 ms shows 0.
        int remainSec = (int) Math.ceil(remain / 1000.0);
        durationTextView.setText(String.format(Locale.getDefault(),StringDecoder.decode(""), remainSec));
        // The countdown text updates on every tick, but the divider and skip button are only ever
        // made visible; nothing here hides them again.
        if (!isShowSkip(currentPosition, duration)) {
            return;
        }
        durationDividerView.setVisibility(View.VISIBLE);
        durationSkipTextView.setVisibility(View.VISIBLE);
    }

    private void checkVideoHalt(boolean renderingStart, long currentPosition, long duration) {
        // A new rendering start resets the window, so time spent before rendering is not counted
        // as a halt.
        if (videoTimeProgressList == null){
            videoTimeProgressList = new CopyOnWriteArrayList<>();
        }
        if (renderingStart) {
            videoTimeProgressList.clear(); // 渲染重置
            videoTimeProgressList = new CopyOnWriteArrayList<>();
        }
        long currentTime = SystemClock.elapsedRealtime();
        videoTimeProgressList.add(new Pair<>(currentTime,currentPosition));
        Pair<Long,Long> startData = videoTimeProgressList.get(0); // 开始位置
        Pair<Long,Long> endData = videoTimeProgressList.get(videoTimeProgressList.size()-1); // 结束位置
        long videoTimeGap = endData.first - startData.first; // 时间间隔
        long videoProgressGap = endData.second - startData.second; // 进度间隔
        // Checks at most once per second, and only after the window spans at least WINDOW_MS.
        // lastCheckTime starts at 0, so the first eligible tick passes the one-second gate.
        if(videoTimeGap >= ProgressThresholds.WINDOW_MS && (currentTime-lastCheckTime) >= 1000L){
            lastCheckTime = currentTime;
            // Wall time elapsed minus playback advanced: 3000 ms of wall time with 1000 ms of
            // progress gives a halt of 2000 ms.
            long halt = videoTimeGap - videoProgressGap;
            // 卡顿判断
            if(halt >= ProgressThresholds.HALT_MS){
                haltCount++;
                // Each flagged check adds a fixed 1000 ms, matching the one-second gap between
                // checks.
                haltDuration += 1000L;
            }
            // 停滞判断
            if(halt >= ProgressThresholds.STOP_MS){
                if(videoFragment != null){
                    videoFragment.stopVideo();
                }
                showLand(3);
            }
            // Dropping the oldest sample slides the window forward, so the next check measures a
            // span ending at a later tick.
            videoTimeProgressList.remove(0);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Card, submit button, landing view and download button clicks are reported as ad clicks
        // with their view id.
        if (v.getId() == R.id.reward_card || v.getId() == R.id.reward_card_submit
                || v.getId() == R.id.reward_land || v.getId() == R.id.app_download) {
            Logger.d(StringDecoder.decode(""),StringDecoder.decode(""));
            tryPlay(v.getId());
        } else if (v.getId() == R.id.meteor_duration_skip) {
            Logger.d(StringDecoder.decode(""),StringDecoder.decode(""));
            if(videoFragment != null){
                videoFragment.stopVideo();
            }
            showLand(2);
            if(interactionListener != null){
                interactionListener.onSkippedVideo();
            }
        } else if (v.getId() == R.id.reward_voice) {
            Logger.d(StringDecoder.decode(""),StringDecoder.decode(""));
            boolean voice = hasVoice.get();
            hasVoice.set(!voice);
            updateVoiceStatus();
        }else if(v.getId() == R.id.meteor_close){
            finishActivity();
        } else {
            Logger.d(StringDecoder.decode(""),StringDecoder.decode(""));
            tryPlay(v.getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The click id becomes the position in the extra-info bundle; ids -96 and -98 also set an
     * action type there.
     */
    private void tryPlay(int clickId){
        AdEventReporter.reportClick(interactionListener,adBean,requestId,new AdEventReporter.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return getExtraInfoBundle(clickId);
            }
        });
    }

    /**
     * Once the dispatcher reports it is showing, later calls return at once. That keeps the first
     * trigger's landType and reports event 1001 only once per landing view.
     */
    private void showLand(int landType){
        if(landDispatcher == null){
            landDispatcher = new LandDispatcher();
        }
        if(landDispatcher.isShowing()){
            return;
        }
        if(animDispatcher != null){
            // Resets the running animation before the landing view takes over the same container.
            animDispatcher.reset();
        }
        animContainer.setVisibility(View.VISIBLE);
        landDispatcher.show(animContainer, adBean, new LandDispatcher.LandCallback() {
            @Override
            public void onLandClick(int clickId) {
                LandDispatcher.LandCallback.super.onLandClick(clickId);
                tryPlay(clickId);
            }
        });
        maskView.setVisibility(View.VISIBLE);
        // landType is stored before the report below so that its extra-info bundle carries it.
        this.landType = landType;
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("")+landType);
        refreshBtn();
        rewardCardView.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);
        rewardVoiceImg.setVisibility(View.GONE);
        landCloseImg.setVisibility(View.VISIBLE);
        AdEventReporter.report(1001,interactionListener,new AdEventReporter.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return getExtraInfoBundle(0);
            }
        });
        // When an error (type 4) happens before the ad ever showed, the close button's top margin
        // is set to 120 by cloning and reapplying the root ConstraintSet.
        if(!hasShowedSuccess.get() && landType == 4){
            ConstraintSet set = new ConstraintSet();
            set.clone(rootConstraint);
            set.setMargin(R.id.meteor_close,ConstraintSet.TOP, 120);
            set.applyTo(rootConstraint);
        }
    }

    private void refreshBtn() {
        final String text = NativeAdDataUtils.getButtonText(adBean);
        rewardCardSubmit.setText(text);
    }

    /**
     * A voiced state plays at volume 0.8 and a muted state at 0.0; the icon and player volume
     * always change together.
     */
    private void updateVoiceStatus() {
        if (hasVoice.get()) {
            rewardVoiceImg.setImageResource(R.mipmap.meteor_voice);
            if (videoFragment != null) {
                videoFragment.setVolume(0.8f);
            }
        } else {
            rewardVoiceImg.setImageResource(R.mipmap.meteor_voice_mute);
            if (videoFragment != null) {
                videoFragment.setVolume(0.0f);
            }
        }
    }

    private void closeLand(){
        // Copied to a local so the null check and the call use the same reference.
        InteractionListener adCloseListener = interactionListener;
        if(adCloseListener != null){
            adCloseListener.onAdClosed();
        }
    }

    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Collects halt stats, landType and the click id as position. Video and animation timings are
     * added only when those objects exist. Click id -96 maps to action type 7, -98 to 3, and other
     * ids set no action type.
     */
    private Bundle getExtraInfoBundle(int clickId){
        ExtraInfoBuilder builder = AdEventReporter.builder()
                .haltDuration(haltDuration)
                .haltCount(haltCount)
                .landType(landType)
                .position(clickId);
        if(videoFragment != null){
            builder.videoDuration(videoFragment.getVideoDuration())
                    .playedDuration(videoFragment.getVideoPlayedDuration());
        }
        if(animDispatcher != null){
            builder.animDuration(animDispatcher.getAnimDuration())
                    .animPlayed(animDispatcher.getAnimPlayed());
        }
        if(clickId == -96){
            builder.actionType(7);
        }else if(clickId == -98){
            builder.actionType(3);
        }
        return builder.build();
    }
}
