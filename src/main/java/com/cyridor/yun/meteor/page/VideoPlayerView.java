/*
 * Wraps an ExoPlayer in a StyledPlayerView with controls off, plays the single media URL given to
 * load, and reports to a VideoPlayCallback. Construction builds the player, a tap listener and a
 * network listener. load then sets the source and starts a 100 ms Timer whose ticks are posted
 * through TaskScheduler to report position. The prepared, paused and networkConnected flags are
 * shared by the player listener, the timer and the network callback, and they gate pause, resume
 * and suspend. release, also run on detach, unregisters the network listener, releases the player
 * and stops the timer.
 */
package com.cyridor.yun.meteor.page;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.StringDecoder;
import unnamed.TaskScheduler;
import unnamed.AppContext;
import unnamed.Logger;
import unnamed.VideoSourceManager;
import unnamed.VideoPlayCallback;

public class VideoPlayerView extends StyledPlayerView {

    // 播放器是否已准备好
    private boolean prepared = false;
    // 是否已暂停
    private boolean paused = false;
    // 暂停时的网络状态
    private boolean networkConnected = false;

    // 播放器实例
    private ExoPlayer player;

    // 媒体URL
    private String mediaUrl;

    // 播放回调接口
    private VideoPlayCallback callback;
    // 保存的播放位置
    private long savedPosition = 0;
    // 进度定时器
    private Timer progressTimer;
    /**
     * Kept together with progressTimer; while both are non-null, reporting is active, and
     * resumeIfNeeded checks this before resuming.
     */
    private TimerTask progressTask;
    // 是否为首次上报进度
    private boolean reportingProgress = true;
    // 是否已播放结束
    private boolean ended = false;
    // 网络变化监听器
    private ConnectivityManager.NetworkCallback networkCallback;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the player, touch listener and network listener exist before
     * load is ever called.
     */
    public VideoPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A second call does nothing because the field is nulled after a successful unregister; if
     * unregistering throws, the error is swallowed and the field stays set.
     */
    private void unregisterNetworkCallback() {
        if (networkCallback != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) AppContext.get().getSystemService(StringDecoder.decode(""));
                cm.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            } catch (Throwable ignore) {
            }
        }
    }

    private void initPlayer() {
        player = new SimpleExoPlayer.Builder(getContext()).build();
        setPlayer(player);
        // 禁用播放控制器
        setUseController(false);
        // 设置点击事件
        setClickable(true);
        // The listener returns true for every event, so the view consumes all touches and reports
        // one onClick per finger lift.
        setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (callback != null) {
                        callback.onClick();
                    }
                }
                return true;
            }
        });
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + mediaUrl);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull ExoPlaybackException error) {
                // 播放错误
                if (prepared && !paused && player != null) {
                    // Playback is halted only when it was running after preparation; errors before
                    // READY or while suspended skip this step but are still reported.
                    player.setPlayWhenReady(false);
                }
                Player.Listener.super.onPlayerError(error);
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + error.type + StringDecoder.decode("") + error.getMessage());
                stopProgressTimer();
                if (callback != null) {
                    callback.onError(error.type, error.getMessage());
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // 播放状态改变
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + playbackState);
                if (playbackState == Player.STATE_READY) {
                    // 准备完成
                    if (!prepared) {
                        // prepared flips only once, so onPrepared fires on the first READY and not
                        // when later rebuffering returns to READY.
                        prepared = true;
                        if (callback != null) {
                            callback.onPrepared();
                        }
                    }
                } else if (playbackState == Player.STATE_ENDED) {
                    // 播放结束
                    if (callback != null && !ended) {
                        // ended guards against repeated ENDED states; the final onProgress reports
                        // the position as equal to the duration, e.g. 60000 of 60000 ms, with the
                        // first-report flag false.
                        ended = true;
                        callback.onEnded();
                        callback.onProgress(false, paused, player.getDuration(), player.getDuration());
                    }
                }
            }
        });
        // 关闭循环播放
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        // 注册网络切换监听
        try {
            // The callback holds the view only weakly, so staying registered with the system does
            // not keep a detached view alive; as a static class it has no hidden outer reference.
            networkCallback = new NetworkChangeCallback(this);
            ConnectivityManager cm = (ConnectivityManager) AppContext.get().getSystemService(StringDecoder.decode(""));
            // From API 24 the default network is tracked; older versions register a request from
            // an unchanged NetworkRequest.Builder. Registration errors are swallowed, leaving
            // playback without network-driven resume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cm.registerDefaultNetworkCallback(networkCallback);
            } else {
                cm.registerNetworkCallback(new android.net.NetworkRequest.Builder().build(), networkCallback);
            }
        } catch (Throwable e) {
        }
    }

    private void init() {
        initPlayer();
    }

    private void prepareMedia() {
        // 准备播放
        if (TextUtils.isEmpty(mediaUrl) || getContext() == null) {
            return;
        }
        // 初始化MediaSourceFactory
        VideoSourceManager.getInstance().init(getContext());
        // 创建媒体源
        MediaSource mediaSource = VideoSourceManager.getInstance().createMediaSource(mediaUrl);
        // 准备媒体源
        player.setMediaSource(mediaSource);
        player.prepare();
        // Playback starts by itself once the player is READY; ticks begin at once, but each tick
        // skips reporting while the duration is still unknown.
        player.setPlayWhenReady(true);
        startProgressTimer();
    }

    private void startProgressTimer() {
        // 启动进度定时器
        if (player != null && progressTimer == null) {
            reportingProgress = true;
            progressTimer = new Timer();
            progressTask = new TimerTask() {
                @Override
                public void run() {
                    // The Timer runs on its own background thread; the work is handed to
                    // TaskScheduler.post rather than reading the player there.
                    TaskScheduler.post(this::updateProgress);
                }

                private void updateProgress() {
                    if (player == null) {
                        return;
                    }
                    long duration = player.getDuration();
                    // ExoPlayer reports an unknown duration as negative, so nothing is reported
                    // until the media length is known.
                    if (duration < 0) {
                        return;
                    }
                    long currentPosition = player.getCurrentPosition();
                    // Reaching the end counts as paused: with a duration of 60000 and a position
                    // of 60000, savedPosition becomes 60000, this tick reports paused as true, and
                    // the timer then stops.
                    if (currentPosition >= duration) {
                        // 播放结束
                        savedPosition = duration;
                        paused = true;
                    }
                    if (callback != null) {
                        callback.onProgress(reportingProgress, paused, currentPosition, duration);
                    }
                    // Only the first tick after a start carries true; resumeIfNeeded sets it
                    // again, so the tick after a network resume is also flagged.
                    reportingProgress = false;
                    if (paused) {
                        stopProgressTimer();
                    }
                }
            };
            // The first tick comes after 100 ms, then one every 100 ms, about ten reports a
            // second.
            progressTimer.schedule(progressTask, 100, 100);
        }
    }

    private void stopProgressTimer() {
        try {
            if (progressTask != null) {
                progressTask.cancel();
            }
            if (progressTimer != null) {
                progressTimer.cancel();
            }
        } catch (Throwable e) {
        }
        // A cancelled Timer cannot be rescheduled, so both fields are nulled even if cancel
        // throws, letting startProgressTimer build new ones.
        progressTask = null;
        progressTimer = null;
    }

    private void setCallback(VideoPlayCallback callback) {
        this.callback = callback;
    }

    public static class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
        private final WeakReference<VideoPlayerView> viewRef;

        public NetworkChangeCallback(VideoPlayerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        /**
         * 网络可用时，如果之前未播放完成，则尝试继续播放
         */
        private void resumeIfNeeded() {
            VideoPlayerView view = viewRef.get();
            if (view == null) {
                return;
            }
            // Only a prepared, unsuspended view whose timer is still running is resumed;
            // pausePlayback stops the timer, so the network returning does not restart a view
            // paused that way.
            if (!view.prepared || view.paused || view.progressTask == null || view.progressTimer == null) {
                return;
            }
            view.reportingProgress = true;
            view.resumePlayback();
        }

        @Override
        public void onAvailable(Network network) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            // The check and the resume are posted through TaskScheduler, like the progress ticks,
            // instead of running inside the system callback.
            TaskScheduler.post(this::resumeIfNeeded);
        }

        @Override
        public void onLost(Network network) {
            // A lost network is only logged; recovery is left to onAvailable and resumePlayback.
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Unregistering first stops further network events for this view before the player is
        // released.
        unregisterNetworkCallback();
        releasePlayer();
    }

    /**
     * 释放播放器
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
        stopProgressTimer();
    }

    /**
     * 暂停
     */
    public void pause() {
        pausePlayback();
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + prepared + StringDecoder.decode("") + paused);
        if (!prepared) {
            return;
        }
        if (!paused) {
            if (player != null) {
                // The connection state at pause time later decides, in resumePlayback, whether to
                // simply unpause or to rebuild the source.
                networkConnected = AppContext.isConnected(AppContext.get());
                player.setPlayWhenReady(false);
            }
            stopProgressTimer();
        } else {
            // When suspended, this does not change the play state; it only returns the player to
            // the position saved by suspend or by reaching the end.
            player.seekTo(savedPosition);
        }
    }

    /**
     * 继续
     */
    public void resume() {
        resumePlayback();
    }

    /**
     * 继续播放
     */
    public void resumePlayback() {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + prepared + StringDecoder.decode("") + paused);
        if (!prepared) {
            return;
        }
        if (!paused) {
            if (player != null) {
                // networkConnected starts false, so a resume without an earlier pausePlayback also
                // takes the rebuild path.
                if (networkConnected) {
                    player.setPlayWhenReady(true);
                } else {
                    // 重新加载媒体源并回到原位置
                    long position = player.getCurrentPosition();
                    MediaSource mediaSource = VideoSourceManager.getInstance().createMediaSource(mediaUrl);
                    player.setMediaSource(mediaSource);
                    player.prepare();
                    player.seekTo(position);
                    player.play();
                }
                startProgressTimer();
            }
        } else {
            player.seekTo(savedPosition);
        }
    }

    /**
     * 加载媒体
     *
     * @param mediaUrl 媒体URL
     * @param callback 回调
     */
    public void load(String mediaUrl, VideoPlayCallback callback) {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        // Both are stored before prepareMedia, so listener events fired during preparation reach
        // the new callback.
        this.mediaUrl = mediaUrl;
        this.callback = callback;
        prepareMedia();
    }

    /**
     * 暂停
     */
    public void suspend() {
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + prepared + StringDecoder.decode("") + paused);
        if (!prepared) {
            return;
        }
        if (!paused) {
            if (player != null) {
                // Unlike pausePlayback, this records the position and sets paused; after that,
                // pause, resume and suspend only seek back to savedPosition.
                savedPosition = player.getCurrentPosition();
                player.setPlayWhenReady(false);
                paused = true;
            }
            stopProgressTimer();
        } else {
            player.seekTo(savedPosition);
        }
    }

    /**
     * 获取媒体总时长
     *
     * @return 毫秒
     */
    public long getVideoDuration() {
        // Returns 0 when there is no player; with a player, ExoPlayer may return a negative value
        // while the length is unknown.
        return player != null ? player.getDuration() : 0;
    }

    /**
     * 获取已播放的时长
     *
     * @return 毫秒
     */
    public long getVideoPlayedDuration() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching releases the player and stops monitoring; nothing in onAttachedToWindow
        // rebuilds them on reattach.
        release();
    }

    /**
     * 设置音量
     *
     * @param volume 音量
     */
    public void setVolume(float volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }
}
