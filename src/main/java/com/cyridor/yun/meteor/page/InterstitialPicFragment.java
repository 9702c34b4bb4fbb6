/*
 * Shows an image interstitial ad with a countdown bar, a small app card and a full landing panel
 * that replaces both when the countdown ends, the user skips or the image fails to load. onCreate
 * reads the request id, the ad JSON and a registry key for the listener from the fragment
 * arguments, onCreateView inflates the layout, and onActivityCreated binds the views and then
 * fills them from the parsed ad. onResume and onPause start and stop a self-rescheduling countdown
 * task, and showLand is the single switch into the landing state. Lifecycle, display and click
 * events go to the InteractionListener, and clicks are reported through AdEventReporter.
 */
package com.cyridor.yun.meteor.page;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.AdEventReporter;
import unnamed.AppContext;
import unnamed.ErrorCodeMapper;
import unnamed.InteractionListener;
import unnamed.Logger;
import unnamed.NativeAdDataUtils;
import unnamed.ServiceRegistry;
import unnamed.StringDecoder;
import unnamed.TaskScheduler;
import unnamed.VideoConfig;

/**
 * 插屏图片视频
 */
public class InterstitialPicFragment extends Fragment implements View.OnClickListener {

    /**
     * TIME_TOTAL is the countdown length and TIME_INTERVAL the step between ticks; the number
     * shown is timeCount / TIME_INTERVAL, so the first tick shows 5000 / 1000 = 5.
     */
    private static final int TIME_TOTAL = 5000;
    private static final int TIME_INTERVAL = 1000;

    private View rootView;

    private String requestId;
    private VideoConfig adBean;
    private InteractionListener interactionListener;

    private ConstraintLayout rootConstraint;

    private ImageView picImg;

    private View durationView;
    private TextView durationTextView;
    private View durationDividerView;
    private TextView durationSkipTextView;

    private View rewardCardView;
    private ImageView rewardCardImg;
    private TextView rewardCardSubmit;
    private TextView rewardCardTitle;
    private ImageView rewardCardLogo;
    private TextView rewardCardSummary;

    private View maskView;
    private View landView;
    private ImageView landImg;
    private TextView landTitle;
    private TextView landSummary;
    private TextView landScore;
    private RatingBar landRatingBar;
    private TextView landScoreCount;
    private TextView landSubmitBtn;

    private ImageView landCloseImg;

    private int landType;//1：倒计时结束；2：倒计时中点击跳过；4：图片加载失败

    /**
     * Remaining countdown. It is decremented on each tick and ends at -1000 once the countdown
     * finishes, and that value is what later event bundles report.
     */
    private int timeCount = TIME_TOTAL;
    /**
     * Guards against posting timeDownRunnable twice: set by startCountTime, and cleared by each
     * tick and by stopCountTime.
     */
    private final AtomicBoolean isTimeCounting = new AtomicBoolean(false);
    /**
     * One countdown tick. Starting from 5000 it displays 5, 4, 3, 2, 1, 0 on successive runs, and
     * after showing 0 timeCount drops to -1000, which opens the landing panel.
     */
    private final Runnable timeDownRunnable = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after the countdown has already finished does nothing.
            if (timeCount < 0) {
                return;
            }
            durationTextView.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), timeCount / TIME_INTERVAL));
            // The flag must be cleared before startCountTime(true) below, otherwise that call
            // would see a count in progress and return without rescheduling.
            isTimeCounting.set(false);
            timeCount -= TIME_INTERVAL;
            // Fires exactly once, on the tick that moves timeCount from 0 to -1000; showLand(1)
            // hides the countdown and the listener hears that the ad ran to the end.
            if (timeCount < 0) {
                showLand(1);
                if (interactionListener != null) {
                    interactionListener.onVideoComplete();
                }
            } else {
                startCountTime(true);
            }
        }
    };

    /**
     * 是否展示成功
     */
    private final AtomicBoolean hasShowedSuccess = new AtomicBoolean(false);

    public InterstitialPicFragment() {
        // Required empty public constructor
    }

    /**
     * Runs after onCreateView, so rootView is already inflated; initView must come before initData
     * because initData writes into the views it binds.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Layout inflated by onCreateView; it must contain every id that initView looks up.
     */
    public int getLayoutResId() {
        return R.layout.meteor_interstitial_pic;
    }

    /**
     * Returns early when onCreate could not parse the ad, leaving the views empty. Otherwise it
     * loads the big image with a listener that drives the show success or failure callbacks, then
     * fills the app card and the landing panel from the same app info and summary.
     */
    private void initData() {
        if (adBean == null) {
            return;
        }
        //大图
        Glide.with(AppContext.getContext())
                .load(NativeAdDataUtils.getImageUrl(adBean))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + e);
                        if (interactionListener != null) {
                            interactionListener.onShowFailed(2005, StringDecoder.decode(""));
                        }
                        //图片加载失败，直接展示出下载界面
                        showLand(4);
                        // Returning false lets Glide carry on with its normal failure handling on
                        // picImg after the landing panel is shown.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        if (interactionListener != null) {
                            interactionListener.onAdShow();
                        }
                        callbackExtra(1000);
                        // Returning false lets Glide put the drawable into picImg itself.
                        return false;
                    }
                })
                .into(picImg);

        //详情
        if (adBean.getAppInfo() != null) {
            //小图
            Glide.with(AppContext.getContext())
                    .load(adBean.getAppInfo().getIconUrl())
                    .into(rewardCardImg);
            rewardCardTitle.setText(adBean.getAppInfo().getName());
        }
        //摘要
        if (adBean.getSummary() != null) {
            rewardCardSummary.setText(adBean.getSummary().getContent());
        }
        rewardCardLogo.setImageResource(R.mipmap.meteor_logo);

        //详情
        if (adBean.getAppInfo() != null) {
            //图标
            Glide.with(AppContext.getContext())
                    .load(adBean.getAppInfo().getIconUrl())
                    .into(landImg);
            //标题
            landTitle.setText(adBean.getAppInfo().getName());
            //评分
            landScore.setText(adBean.getAppInfo().getScore());
            //评分数
            int scoreCount = NativeAdDataUtils.getScoreCount(adBean);
            // The score text is parsed with Float.parseFloat, so the rating bar depends on
            // getScore returning a number.
            landScoreCount.setText(String.format(Locale.getDefault(), StringDecoder.decode(""), scoreCount));
            //评分
            landRatingBar.setRating(Float.parseFloat(adBean.getAppInfo().getScore()));
        }

        //摘要
        if (adBean.getSummary() != null) {
            landSummary.setText(adBean.getSummary().getContent());
        }

        //刷新按钮
        refreshBtn();
    }

    /**
     * Both buttons get the same text; showLand calls this again so the landing button shows the
     * current text when the panel appears.
     */
    private void refreshBtn() {
        String buttonText = NativeAdDataUtils.getButtonText(adBean);
        rewardCardSubmit.setText(buttonText);
        landSubmitBtn.setText(buttonText);
    }

    /**
     * Only notifies the listener; it is called from onDestroyView, not from the close button.
     */
    private void closeLand() {
        if (interactionListener != null) {
            interactionListener.onAdClosed();
        }
    }

    private void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * delay false posts the first tick at once (used by onResume), and true waits one interval
     * (used between ticks). Does nothing while a tick is already pending.
     */
    private void startCountTime(boolean delay) {
        if (isTimeCounting.get()) {
            return;
        }
        isTimeCounting.set(true);
        TaskScheduler.postDelayed(timeDownRunnable, delay ? TIME_INTERVAL : 0);
    }

    /**
     * Clears the flag and removes any pending tick, so a later startCountTime can post a fresh
     * one; timeCount is kept, so resuming continues from the same value.
     */
    private void stopCountTime() {
        isTimeCounting.set(false);
        TaskScheduler.remove(timeDownRunnable);
    }

    /**
     * Each clickable view routes to onClick. The landing panel starts hidden, and onResume relies
     * on that to decide whether to start the countdown.
     */
    private void initView() {
        rootConstraint = rootView.findViewById(R.id.reward_constraint);
        picImg = rootView.findViewById(R.id.meteor_big_img);
        picImg.setOnClickListener(this);

        durationView = rootView.findViewById(R.id.meteor_duration_view);
        durationTextView = rootView.findViewById(R.id.meteor_duration);
        durationDividerView = rootView.findViewById(R.id.meteor_duration_divider);
        durationSkipTextView = rootView.findViewById(R.id.meteor_duration_skip);
        durationSkipTextView.setOnClickListener(this);

        rewardCardView = rootView.findViewById(R.id.reward_card);
        rewardCardImg = rootView.findViewById(R.id.reward_card_img);
        rewardCardSubmit = rootView.findViewById(R.id.reward_card_submit);
        rewardCardTitle = rootView.findViewById(R.id.reward_card_title);
        rewardCardLogo = rootView.findViewById(R.id.reward_card_logo);
        rewardCardSummary = rootView.findViewById(R.id.reward_card_summary);
        rewardCardView.setOnClickListener(this);
        rewardCardSubmit.setOnClickListener(this);

        maskView = rootView.findViewById(R.id.reward_mask);
        landView = rootView.findViewById(R.id.reward_land);
        landImg = rootView.findViewById(R.id.app_img);
        landTitle = rootView.findViewById(R.id.app_name);
        landSummary = rootView.findViewById(R.id.app_summary);
        landScore = rootView.findViewById(R.id.app_score);
        landRatingBar = rootView.findViewById(R.id.app_star);
        landScoreCount = rootView.findViewById(R.id.app_score_count);
        landSubmitBtn = rootView.findViewById(R.id.app_download);
        landView.setOnClickListener(this);
        landSubmitBtn.setOnClickListener(this);
        landView.setVisibility(View.GONE);

        landCloseImg = rootView.findViewById(R.id.meteor_close);
        landCloseImg.setOnClickListener(this);
    }

    /**
     * Runs only the first time; later calls return at the visibility check, so landType keeps the
     * cause of the first switch. It hides the card and countdown, shows the mask, panel and close
     * button, and sends event 1001 with the new landType.
     */
    private void showLand(int type) {
        if (landView.getVisibility() == View.VISIBLE) {
            return;
        }
        maskView.setVisibility(View.VISIBLE);

        landType = type;

        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + type);

        refreshBtn();
        rewardCardView.setVisibility(View.GONE);
        durationView.setVisibility(View.GONE);
        landView.setVisibility(View.VISIBLE);
        landCloseImg.setVisibility(View.VISIBLE);
        callbackExtra(1001);
        // For an image failure with no successful show recorded, the close button's top margin is
        // set to 120 by cloning the current constraints, changing the margin and applying them
        // back to the root layout.
        if (!hasShowedSuccess.get() && type == 4) {
            ConstraintSet set = new ConstraintSet();
            set.clone(rootConstraint);
            //关闭按钮下移
            set.setMargin(R.id.meteor_close, ConstraintSet.TOP, 120);
            set.applyTo(rootConstraint);
        }
    }

    /**
     * Card, card button, landing panel, landing button and big image all count as ad clicks, with
     * the view id passed on as the click position. Skip stops the countdown before showing the
     * panel so no further tick runs, and close finishes the host activity. Every click, handled or
     * not, is then passed to the analytics click tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.reward_card || i == R.id.reward_card_submit || i == R.id.reward_land || i == R.id.app_download || i == R.id.meteor_big_img) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            tryPlay(i);
        } else if (i == R.id.meteor_duration_skip) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            stopCountTime();
            if (interactionListener != null) {
                interactionListener.onSkippedVideo();
            }
            showLand(2);
        } else if (i == R.id.meteor_close) {
            finishActivity();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends an event with a bundle of two zero values, the current landType, the total length and
     * the remaining timeCount. For example, event 1000 after the image loads normally carries 5000
     * remaining, while after a skip it carries whatever value the countdown stopped at.
     */
    private void callbackExtra(int behaviour) {
        if (interactionListener != null) {
            Bundle bundle = new Bundle();
            bundle.putLong(StringDecoder.decode(""), 0);
            bundle.putInt(StringDecoder.decode(""), 0);
            bundle.putInt(StringDecoder.decode(""), landType);
            bundle.putLong(StringDecoder.decode(""), TIME_TOTAL);
            bundle.putLong(StringDecoder.decode(""), timeCount);
            interactionListener.onEvent(behaviour, bundle);
        }
    }

    /**
     * The extra info is built inside the provider callback, so it reflects timeCount and landType
     * when the reporter asks for it.
     */
    private void tryPlay(final int viewId) {
        AdEventReporter.reportClick(interactionListener, adBean, requestId, new AdEventReporter.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return AdEventReporter.builder().videoDuration(InterstitialPicFragment.TIME_TOTAL)
                        .playedDuration(timeCount)
                        .landType(landType)
                        .position(viewId)
                        .build();
            }
        });
    }

    /**
     * Any parse error is swallowed, leaving adBean null; in that case the listener gets a parse
     * failure and the activity is finished. The listener is looked up in ServiceRegistry by a key
     * from the arguments and cast to InteractionListener.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        Bundle bundle = getArguments();
        if (bundle != null) {
            requestId = bundle.getString(StringDecoder.decode(""), "");
            String adData = bundle.getString(StringDecoder.decode(""), "");
            if (!TextUtils.isEmpty(adData)) {
                try {
                    adBean = NativeAdDataUtils.parse(new JSONObject(adData), false);
                } catch (Exception ignored) {
                }

            }
            interactionListener = (InteractionListener) ServiceRegistry.getInstance()
                    .get(bundle.getString(StringDecoder.decode(""), ""));
        }
        if (adBean == null) {
            if (interactionListener != null) {
                interactionListener.onShowFailed(ErrorCodeMapper.CODE_PARSE, StringDecoder.decode(""));
            }
            finishActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored for initView, which runs later in onActivityCreated.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    /**
     * Tells the listener the ad closed, then removes any pending tick so it cannot update the
     * released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeLand();
        stopCountTime();
    }

    /**
     * Stops the countdown while the fragment is not in the foreground; onResume restarts it.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        stopCountTime();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Once the landing panel is visible the countdown is finished or skipped, so it is not
        // restarted; otherwise the first tick runs at once and shows the current remaining value
        // again.
        if (landView.getVisibility() != View.VISIBLE) {
            startCountTime(false);
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * Only forwards the hidden state to the analytics fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Only forwards view creation to the analytics fragment tracker; views are bound later in
     * onActivityCreated.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Only forwards the visibility hint to the analytics fragment tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
