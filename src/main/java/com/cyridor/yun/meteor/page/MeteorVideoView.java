/*
 * Hosts a video player view inflated from a layout and relays its playback events to an
 * interaction listener and an optional view callback, while it watches playback progress for
 * stalls. The host sets the ad config, the slot id and the listeners first; attaching the view to
 * a window then loads the video, and detaching it closes the ad. Player callbacks mark the ad as
 * started when it is prepared, and they report errors, clicks, completion and progress. Each
 * progress sample goes into a sliding window that counts stalls and can ask the view callback to
 * finish. Pause, resume, stop, release and volume changes are posted through TaskScheduler. Status
 * events and click reports carry the stall figures, the mode and the player's durations.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridor.yun.major.adunit.meteorcore.R;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdDetail;
import unnamed.AdEventReporter;
import unnamed.AdLog;
import unnamed.InteractionListener;
import unnamed.ProgressThresholds;
import unnamed.ServiceRegistry;
import unnamed.StringDecoder;
import unnamed.TaskScheduler;
import unnamed.VideoConfig;
import unnamed.VideoPlayCallback;
import unnamed.VideoViewCallback;

public class MeteorVideoView extends FrameLayout {

    /**
     * Sent as landType in click reports and put into every status bundle; changing it through
     * setMode also stops playback.
     */
    private int mode;

    private String slotId;


    //回调
    private InteractionListener interactionListener;
    //视频回调
    private VideoViewCallback videoViewCallback;

    //视频播放界面
    private VideoPlayerView playerView;

    /**
     * Pairs of elapsedRealtime milliseconds and playback position that form the stall-detection
     * window; null until the first sample and set back to null when playback reports its end.
     */
    private CopyOnWriteArrayList<Pair<Long,Long>> progressSamples;
    /**
     * Time of the last completed stall check, which limits checks to one per second; it starts at
     * zero, so the first full window is always checked.
     */
    private long lastCheckTime;


    /**
     * Set once the player is prepared while a listener is present; an error before that is also
     * reported as a show failure.
     */
    private final AtomicBoolean startedFlag = new AtomicBoolean(false);
    /**
     * Makes onAdClosed fire at most once, even though closeAd runs on detach and may also be
     * called by the host.
     */
    private final AtomicBoolean closedFlag = new AtomicBoolean(false);



    private VideoConfig videoConfig;


    private int stallCount;    // 卡顿次数
    private long haltDuration;    // 累计卡顿时长


    public MeteorVideoView(@NonNull Context context) {
        this(context, null);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MeteorVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Inflating in the constructor gives every public method a looked-up playerView; the null
        // checks elsewhere cover a layout without that id.
        initView();
    }


    private void resumePlayer() {
        playerView.resume();
    }

    private void applyVolume(float volume) {
        playerView.setVolume(volume);
    }

    /**
     * Suspends rather than releases the player; only closeAd frees it.
     */
    private void stopPlayer() {
        playerView.suspend();
    }

    private void releasePlayer() {
        playerView.release();
    }

    private void pausePlayer() {
        playerView.pause();
    }


    private void recordProgressSample(boolean first, long position, long duration) {
        if (progressSamples == null) {
            progressSamples = new CopyOnWriteArrayList<>();
        }

        // A first sample starts a fresh window, so positions from an earlier playback don't count
        // toward this one.
        if (first) {
            progressSamples.clear();
            progressSamples = new CopyOnWriteArrayList<>();
        }

        long now = SystemClock.elapsedRealtime();
        progressSamples.add(new Pair<>(now, position));

        Pair<Long, Long> oldest = progressSamples.get(0);
        Pair<Long, Long> newest = progressSamples.get(progressSamples.size() - 1);

        long timeDiff = newest.first - oldest.first;
        long positionDiff = newest.second - oldest.second;

        // Until the window spans WINDOW_MS, nothing is measured and samples keep accumulating.
        if (timeDiff < ProgressThresholds.WINDOW_MS) {
            return;
        }

        // 经过的时间减去播放进度的增量，即卡住的时长
        long freezeMs = timeDiff - positionDiff;

        // Checks run at most once per second; returning here also skips the removal at the end, so
        // the window grows until the next check.
        if (now - lastCheckTime < 1000) {
            return;
        }

        lastCheckTime = now;

        // With samples at 0 ms/position 0 and 3000 ms/position 1000, freezeMs is 3000 - 1000 =
        // 2000, which counts as a stall when HALT_MS is at most 2000.
        if (freezeMs >= ProgressThresholds.HALT_MS) {
            // Each qualifying check adds one stall and a fixed 1000 ms, matching the one-second
            // check interval, whatever the size of freezeMs.
            stallCount++;
            haltDuration = haltDuration + 1000;
        }

        // This test is separate from the halt test, so one check can both count a stall and ask
        // the callback to finish.
        if (freezeMs >= ProgressThresholds.STOP_MS) {
            if (videoViewCallback != null) {
                videoViewCallback.onFinish();
            }
        }

        // Dropping the oldest sample after each completed check slides the window forward.
        progressSamples.remove(0);

    }


    //上报视频广告事件
    private void reportAdEvent(int viewId) {
        // The extras are built inside the provider, so durations and stall figures are read when
        // the reporter asks for them; without a player view, both durations are 0.
        AdEventReporter.reportClick(interactionListener, videoConfig, slotId, new AdEventReporter.ExtraInfoProvider() {
            @Override
            public Bundle getExtraInfo() {
                return AdEventReporter.builder()
                        .videoDuration(playerView != null ? playerView.getVideoDuration() : 0L)
                        .playedDuration(playerView != null ? playerView.getVideoPlayedDuration() : 0L)
                        .haltDuration(haltDuration)
                        .haltCount(stallCount)
                        .landType(mode)
                        .position(viewId)
                        .build();
            }
        });
    }

    //广告状态
    private void sendPlayerStatus(int status) {
        // Status events are dropped when no listener is set; player durations go into the bundle
        // only if the player view was found.
        if (interactionListener != null) {

            Bundle b = new Bundle();
            if (playerView != null) {
                b.putLong(StringDecoder.decode(""), playerView.getVideoDuration());
                b.putLong(StringDecoder.decode(""), playerView.getVideoPlayedDuration());
            }
            b.putLong(StringDecoder.decode(""), haltDuration);
            b.putInt(StringDecoder.decode(""), stallCount);
            b.putInt(StringDecoder.decode(""), mode);

            interactionListener.onEvent(status, b);
        }
    }



    private void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.meteor_video_view, this, true);

        playerView = findViewById(R.id.video_view);

    }

    public void setMode(int mode){
        this.mode = mode;
        // The stop is posted and runs later, after status 1001 has been sent with the new mode.
        stopPlayback();

        sendPlayerStatus(1001);

    }

    public void pausePlayback(){
        if (playerView!=null){
            // Posted to TaskScheduler, so the pause may happen after this method returns.
            TaskScheduler.post(() -> {
                pausePlayer();
            });
        }

    }

    public void resumePlayback(){
        if (playerView!=null){
            TaskScheduler.post(() -> {
                resumePlayer();
            });
        }
    }

    /**
     * Needs to be called before the view is attached, because attaching runs loadVideo, which
     * reads videoConfig.
     */
    public void setAdConfig(VideoConfig videoConfig, String slotId){
        this.slotId = slotId;
        this.videoConfig = videoConfig;
    }

    public void loadVideo(){

        String videoUrl =  "";

        AdDetail adDetail = this.videoConfig;
        // Without a config or a video, the empty URL set above is handed to the player.
        if (adDetail!=null&&adDetail.getVideo()!=null){
            videoUrl =  this.videoConfig.getVideo().getVideoUrl();
        }


        playerView.load(videoUrl, new VideoPlayCallback() {
            @Override
            public void onError(int code, String message) {
                AdLog.log(StringDecoder.decode(""), StringDecoder.decode("") + code + StringDecoder.decode("") + message);

                if (interactionListener != null) {
                    // An error before onPrepared means the ad never showed, so a show failure is
                    // reported in addition to the ad error.
                    if (!startedFlag.get()) {
                        interactionListener.onShowFailed(2004, StringDecoder.decode(""));
                    }
                    interactionListener.onAdError(2004, StringDecoder.decode(""));
                }

                if (videoViewCallback != null) {
                    videoViewCallback.onError(code, message);
                }
            }

            @Override
            public void onClick() {
                AdLog.log(StringDecoder.decode(""), StringDecoder.decode(""));

                // Player clicks are reported with the player view's own id as the position.
                reportAdEvent(R.id.video_view);
            }

            @Override
            public void onProgress(boolean first, boolean isEnd, long position, long duration) {
                // At the end the window is discarded; the next sample recreates it even if it
                // isn't flagged as first.
                if (isEnd){
                    if (progressSamples!=null){
                        progressSamples.clear();
                        progressSamples = null;
                    }
                }else {
                    recordProgressSample(first, position, duration);
                }

                if (videoViewCallback != null) {
                    videoViewCallback.onProgress(first, isEnd, position, duration);
                }
            }

            @Override
            public void onEnded() {
                if (interactionListener != null) {
                    interactionListener.onVideoComplete();
                }
            }

            @Override
            public void onPrepared() {
                if (interactionListener != null) {
                    // Set before notifying, so any later error counts only as an ad error and not
                    // as a show failure.
                    startedFlag.set(true);
                    interactionListener.onAdShow();
                    interactionListener.onVideoStart();
                    sendPlayerStatus(1000);
                }
            }
        });

    }

    public void sendReport(int viewId){
        reportAdEvent(viewId);
    }
    //关闭广告
    public void closeAd() {
        //关闭播放器
        if (playerView!=null){
            TaskScheduler.post(() -> {
                releasePlayer();
            });
        }

        // The release is posted on every call, but onAdClosed is delivered only on the first.
        if (closedFlag.compareAndSet(false, true)) {
            if (interactionListener != null) {
                interactionListener.onAdClosed();
            }
        }
    }

    public void stopPlayback(){
        if (playerView!=null){
            TaskScheduler.post(() -> {
                stopPlayer();
            });
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        AdLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
        // Every attach loads the video again, so the config and listeners must already be set when
        // the view is added to a window.
        loadVideo();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
        closeAd();
    }


    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setInteractionListenerKey(String key) {
        // Looks up the listener in ServiceRegistry by key; the cast throws ClassCastException if
        // the stored object isn't an InteractionListener.
        this.interactionListener = (InteractionListener) ServiceRegistry.getInstance().get(key);
    }

    public void setVideoViewCallback(VideoViewCallback videoViewCallback) {
        this.videoViewCallback = videoViewCallback;
    }

    //控制音量
    public void setVolume(float vol){

        if (playerView == null) {
            return;
        }

        // The volume change is posted like the other player calls, so it takes effect after this
        // method returns.
        TaskScheduler.post(() -> {
            applyVolume(vol);
        });
    }

}
