/*
 * Plays one video URL in a full-size ExoPlayer view inside a fragment and reports start, progress,
 * end, errors and taps to a PlaybackCallback. The fragment lifecycle drives the work: onCreate
 * reads the URL and volume from the arguments, onCreateView builds the view, onActivityCreated
 * builds and prepares the player and starts a progress timer, onPause and onResume pause and
 * resume, and view or fragment teardown unregisters the network callback and releases the player.
 * The flags isPlayStarted and isPlayFinished are shared by the player listener, the timer task and
 * the public controls, and they decide which of those actions apply. A network callback that holds
 * the fragment weakly resumes a paused video when a network becomes available.
 */
package com.cyridor.yun.meteor.page;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppContext;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.TaskScheduler;
import unnamed.VideoSourceManager;

public class VideoFragment extends Fragment {

    private String videoUrl;
    /**
     * Applied to the player only once, when it is built; it is 0f when the arguments lack it,
     * which plays muted on ExoPlayer's 0 to 1 scale.
     */
    private float volume;

    private ExoPlayer exoPlayer;
    private PlaybackCallback callback;

    /**
     * isPlayStarted turns true at the first STATE_READY and is never reset; isPlayFinished turns
     * true when the timer sees the end or stopVideo runs. Pause, resume and stop do nothing until
     * playback has started.
     */
    private boolean isPlayStarted = false;
    private boolean isPlayFinished = false;
    private boolean isNetAvailableWhenPause = false;

    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Position that pause, resume and stop seek back to once playback is finished: the duration
     * when the timer saw the end, or the position held when stopVideo ran.
     */
    private long currentVideoPosition = 0;

    /**
     * True only for the first progress report after each startTask, then cleared by the timer
     * task.
     */
    private boolean isPlayContinue = true;
    /**
     * Both null means progress reporting is stopped; startTask checks this to avoid a second
     * timer, and the network callback reads it as "paused".
     */
    private Timer timer;
    private TimerTask timerTask;

    private StyledPlayerView mPlayerView;

    /**
     * While true, resumeVideo returns at once, so neither onResume nor a returning network
     * restarts playback.
     */
    private boolean isPauseIgnoreResume = false;

    public interface PlaybackCallback {

        void onStarted();

        void onProgress(boolean playContinue, boolean playFinished, long position, long duration);

        void onEnded();

        void onError(int code, String desc);

        void onTap();
    }

    /**
     * Runs from both onDestroyView and onDestroy; clearing the field makes the second call do
     * nothing. Any exception from the lookup or from unregistering is swallowed.
     */
    private void cancelNetworkCallback() {
        if (null != networkCallback) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(StringDecoder.decode(""));
                connectivityManager.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            } catch (Throwable e) {

            }
        }
    }

    /**
     * Runs after initView, so startTask can see the player; when initPlayer built nothing,
     * exoPlayer is null and no timer starts.
     */
    private void initData() {
        startTask();
    }

    /**
     * Builds the player only when a URL is set and the fragment has a context; otherwise exoPlayer
     * stays null and every method that checks for null skips its player work. The built-in
     * controller is turned off, so taps reach the listener below.
     */
    private void initPlayer() {
        if (!TextUtils.isEmpty(videoUrl) && null != getContext()) {
            exoPlayer = new SimpleExoPlayer.Builder(getContext()).build();
            mPlayerView.setPlayer(exoPlayer);
            mPlayerView.setUseController(false);
            mPlayerView.setClickable(true);
            mPlayerView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Every touch event is consumed, but onTap fires only on ACTION_UP, so one
                    // press gives one tap.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (null != callback) {
                            callback.onTap();
                        }
                    }
                    return true;
                }
            });
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + videoUrl);
            VideoSourceManager.getInstance().init(getContext());

            MediaSource mediaSource = VideoSourceManager.getInstance().createMediaSource(videoUrl);

            exoPlayer.setMediaSource(mediaSource);
            exoPlayer.setVolume(volume);

            exoPlayer.addListener(new Player.Listener() {

                @Override
                public void onPlayerError(@NonNull ExoPlaybackException error) {
                    // Playback is halted only if it had started and had not finished; the timer
                    // always stops, and the ExoPlaybackException type and message go to the
                    // callback.
                    if (isPlayStarted && !isPlayFinished && null != exoPlayer) {
                        exoPlayer.setPlayWhenReady(false);
                    }
                    Player.Listener.super.onPlayerError(error);
                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + error.type + StringDecoder.decode("") + error.getMessage());
                    stopTask();
                    if (null != callback) {
                        callback.onError(error.type, error.getMessage());
                    }
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Player.Listener.super.onPlaybackStateChanged(playbackState);
                    Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + playbackState);
                    // STATE_READY comes back after each round of buffering; the isPlayStarted
                    // guard makes onStarted fire only once.
                    if (playbackState == Player.STATE_READY) {
                        if (!isPlayStarted) {
                            isPlayStarted = true;
                            if (null != callback) {
                                callback.onStarted();
                            }
                        }
                    } else if (playbackState == Player.STATE_ENDED) {
                        if (null != callback) {
                            callback.onEnded();
                            // A final report with position equal to duration and playContinue
                            // false; isPlayFinished may still be false here if the timer has not
                            // yet seen the end.
                            callback.onProgress(false, isPlayFinished, exoPlayer.getDuration(), exoPlayer.getDuration());
                        }
                    }
                }
            });
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
            exoPlayer.prepare();
            // Together with prepare, this starts playback as soon as enough media is buffered.
            exoPlayer.setPlayWhenReady(true);

            try {
                networkCallback = new AvailabilityNetworkCallback(this);

                ConnectivityManager connectivityManager = (ConnectivityManager) AppContext.getContext().getSystemService(StringDecoder.decode(""));
                // From API 24, the callback follows the system default network; older versions
                // register for a NetworkRequest built with default settings. Failures are ignored,
                // so playback works without network tracking.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    connectivityManager.registerDefaultNetworkCallback(networkCallback);
                } else {
                    connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
                }
            } catch (Throwable e) {

            }
        }
    }

    private void initView() {
        initPlayer();
    }

    private void setCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    private void startTask() {
        // Guarded by timer being null, so repeated calls never stack timers; the first run comes
        // 100 ms after scheduling.
        if (null != exoPlayer && null == timer) {
            isPlayContinue = true;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Progress is reported on the scheduler's thread every 100 ms
                    TaskScheduler.post(() -> {
                        if (exoPlayer == null) {
                            return;
                        }
                        long duration = exoPlayer.getDuration();
                        // A negative duration means ExoPlayer does not know the length yet, so
                        // nothing is reported on that tick.
                        if (duration < 0) {
                            return;
                        }
                        long position = exoPlayer.getCurrentPosition();
                        // Example: with a duration of 30000 and a position of 30000,
                        // currentVideoPosition becomes 30000, isPlayFinished becomes true, the
                        // callback gets (…, true, 30000, 30000), and the timer then stops.
                        if (position >= duration) {
                            currentVideoPosition = duration;
                            isPlayFinished = true;
                        }
                        if (null != callback) {
                            callback.onProgress(isPlayContinue, isPlayFinished, position, duration);
                        }
                        isPlayContinue = false;

                        if (isPlayFinished) {
                            stopTask();
                        }
                    });
                }
            };
            timer.schedule(timerTask, 100, 100);
        }
    }

    /**
     * Cancels, then nulls both, so a later startTask can create a new timer; exceptions from
     * cancelling are ignored.
     */
    private void stopTask() {
        try {
            if (null != timerTask) {
                timerTask.cancel();
            }
            if (null != timer) {
                timer.cancel();
            }
        } catch (Throwable e) {

        }
        timerTask = null;
        timer = null;
    }

    /**
     * Called twice during teardown, from onDestroyView and onDestroy. It releases the player
     * first, then stops the timer.
     */
    public void destroyVideo() {
        if (null != exoPlayer) {
            exoPlayer.release();
        }
        stopTask();
    }

    /**
     * May return a negative value while the length is unknown; it returns 0 when no player was
     * built.
     */
    public long getVideoDuration() {
        if (null != exoPlayer) {
            return exoPlayer.getDuration();
        }
        return 0;
    }

    public long getVideoPlayedDuration() {
        if (null != exoPlayer) {
            return exoPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Runs after onCreateView, so mPlayerView exists when initPlayer attaches the player to it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        initView();
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        Bundle arguments = getArguments();
        // Without arguments, a URL set by start() is kept; when arguments exist, missing keys give
        // an empty URL and volume 0f.
        if (arguments != null) {
            videoUrl = arguments.getString(StringDecoder.decode(""), "");
            volume = arguments.getFloat(StringDecoder.decode(""), 0f);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        // Created in code rather than inflated, and sized to fill its parent.
        mPlayerView = new StyledPlayerView(getContext());
        mPlayerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mPlayerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelNetworkCallback();
        destroyVideo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelNetworkCallback();
        destroyVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeVideo();
    }

    /**
     * Before the first STATE_READY this does nothing. While playing, it pauses the player and
     * stops progress reports; once finished, it only seeks back to currentVideoPosition.
     */
    public void pauseVideo() {
        if (isPlayStarted) {
            if (!isPlayFinished) {
                if (null != exoPlayer) {
                    // Remembered so resume can tell whether the source has to be reloaded
                    isNetAvailableWhenPause = AppContext.isNetworkAvailable(AppContext.getContext());
                    exoPlayer.setPlayWhenReady(false);
                }
                stopTask();
            } else {
                exoPlayer.seekTo(currentVideoPosition);
            }
        }
    }

    /**
     * Returns early while resume is ignored, or when there is no connection; in that case the
     * network callback calls this again once a network is available.
     */
    public void resumeVideo() {
        if (isPauseIgnoreResume) {
            return;
        }
        if (!AppContext.isNetworkConnected()) {
            return;
        }
        if (isPlayStarted) {
            if (!isPlayFinished) {
                if (null != exoPlayer) {
                    if (isNetAvailableWhenPause) {
                        exoPlayer.setPlayWhenReady(true);
                    } else {
                        // Network was lost while paused: reload the source at the last position
                        long position = exoPlayer.getCurrentPosition();
                        MediaSource mediaSource = VideoSourceManager.getInstance().createMediaSource(videoUrl);
                        exoPlayer.setMediaSource(mediaSource);
                        exoPlayer.prepare();
                        exoPlayer.seekTo(position);
                        exoPlayer.play();
                    }
                    // Restarts progress reporting, so the next report again has playContinue set
                    // to true.
                    startTask();
                }
            } else {
                exoPlayer.seekTo(currentVideoPosition);
            }
        }
    }

    /**
     * Checked only in resumeVideo; pausing is not affected.
     */
    public void setPauseIgnoreResume(boolean pauseIgnoreResume) {
        isPauseIgnoreResume = pauseIgnoreResume;
    }

    public void setVolume(float volume) {
        if (null != exoPlayer) {
            exoPlayer.setVolume(volume);
        }
    }

    /**
     * Only stores the values; they take effect when the player is built in onActivityCreated.
     * onCreate replaces videoUrl whenever arguments are present.
     */
    public void start(String videoUrl, PlaybackCallback callback) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        this.videoUrl = videoUrl;
        this.callback = callback;
    }

    /**
     * Pauses rather than releases the player and marks it finished, so later pause and resume
     * calls only seek to the stored position.
     */
    public void stopVideo() {
        if (isPlayStarted) {
            if (!isPlayFinished) {
                if (null != exoPlayer) {
                    currentVideoPosition = exoPlayer.getCurrentPosition();
                    exoPlayer.setPlayWhenReady(false);
                    isPlayFinished = true;
                }
                stopTask();
            } else {
                exoPlayer.seekTo(currentVideoPosition);
            }
        }
    }

    /**
     * Static and weakly referenced, so the callback held by the system does not keep the fragment
     * alive after teardown.
     */
    public static class AvailabilityNetworkCallback extends ConnectivityManager.NetworkCallback {
        private final WeakReference<VideoFragment> fragmentRef;

        public AvailabilityNetworkCallback(VideoFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        private void resumeIfAvailable() {
            VideoFragment fragment = fragmentRef.get();
            if (null == fragment) return;
            // Resumes only a video that started, has not finished, whose timer is stopped (paused
            // or after an error), and whose fragment is in the resumed state.
            if (fragment.isPlayStarted && !fragment.isPlayFinished && null == fragment.timerTask && null == fragment.timer && fragment.isResumed()) {
                fragment.isPlayContinue = true;
                fragment.resumeVideo();
            }
        }

        @Override
        public void onAvailable(@NonNull Network network) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            // Posted to TaskScheduler so the check runs on the same scheduler thread that runs the
            // progress updates, not on the connectivity callback thread.
            TaskScheduler.post(this::resumeIfAvailable);
        }

        @Override
        public void onLost(@NonNull Network network) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }
}
