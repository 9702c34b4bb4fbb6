/*
 * Drives a MeteorVideoView alone inside a plain Robolectric activity, recording its
 * InteractionListener calls and, separately, the onError and onFinish calls of its
 * VideoViewCallback as error and stall. Each test builds a fresh view through show, lets runUntil
 * advance the clock, and reaches the player inside the view's video_view StyledPlayerView to pause
 * it from outside or read its state.
 */
package com.cyridor.yun.meteor.page;

import static com.cyridor.yun.meteor.page.MeteorTestSupport.CLIP;
import static com.cyridor.yun.meteor.page.MeteorTestSupport.runUntil;
import static com.cyridor.yun.meteor.page.MeteorTestSupport.videoAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.VideoConfig;
import unnamed.VideoViewCallback;

@RunWith(RobolectricTestRunner.class)
public class MeteorVideoViewTest {
    private final MeteorTestSupport.Recorder listener = new MeteorTestSupport.Recorder();
    private final List<String> viewCalls = new CopyOnWriteArrayList<>();

    private MeteorVideoView show(String videoUrl) throws Exception {
        MeteorTestSupport.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MeteorVideoView view = new MeteorVideoView(activity);
        view.setAdConfig(new VideoConfig(videoAd(videoUrl)), "slot-1");
        view.setInteractionListener(listener);
        view.setVideoViewCallback(new VideoViewCallback() {
            @Override
            public void onError(int code, String message) {
                viewCalls.add("error");
            }

            @Override
            public void onFinish() {
                viewCalls.add("stall");
            }
        });
        activity.setContentView(view);
        return view;
    }

    @Test
    public void playsTheAdsVideoToItsEnd() throws Exception {
        MeteorVideoView view = show(CLIP);
        runUntil(() -> listener.heard("complete"));
        // Played alone, the view reports no verify and no event 1001 at the end, and its callback
        // hears nothing.
        assertEquals(Arrays.asList("show", "start", "event 1000", "complete"), listener.calls);
        assertEquals(Collections.emptyList(), viewCalls);
        view.closeAd();
    }

    @Test
    public void aVideoThatCannotPlayReports2004() throws Exception {
        show(CLIP.replace("clip.mp4", "missing.mp4"));
        runUntil(() -> listener.heard("error 2004"));
        // A failed load reaches both channels: showFailed and error 2004 on the listener, onError
        // on the callback.
        assertEquals(Arrays.asList("showFailed 2004", "error 2004"), listener.calls);
        assertEquals(Collections.singletonList("error"), viewCalls);
    }

    @Test
    public void aStalledVideoIsSevereAfterFiveSecondsThenModeClickAndClose() throws Exception {
        MeteorVideoView view = show(CLIP);
        runUntil(() -> listener.heard("start"));
        ((StyledPlayerView) view.findViewById(R.id.video_view)).getPlayer().pause();
        // Pausing the player behind the view's back counts as a stall, and onFinish fires without
        // complete.
        runUntil(() -> viewCalls.contains("stall"));
        assertFalse(listener.heard("complete"));

        listener.calls.clear();
        view.setMode(2);
        view.sendReport(R.id.video_view);
        view.closeAd();
        view.closeAd();
        // After the list is cleared, setMode(2), sendReport on the video view's id and two closeAd
        // calls yield event 1001, clicked, event 1030 and a single closed, so the second closeAd
        // reports nothing.
        assertEquals(Arrays.asList("event 1001", "clicked", "event 1030", "closed"), listener.calls);
    }

    @Test
    public void pausesResumesAndSetsItsVolume() throws Exception {
        MeteorVideoView view = show(CLIP);
        runUntil(() -> listener.heard("start"));
        Player player = ((StyledPlayerView) view.findViewById(R.id.video_view)).getPlayer();
        view.setVolume(0.5f);
        view.pausePlayback();
        // The volume set before pausing is still 0.5 once the pause has taken effect.
        runUntil(() -> !player.getPlayWhenReady() && player.getVolume() == 0.5f);
        long paused = player.getCurrentPosition();
        // Twenty steps of 200 ms, 4 s of looper time, leave the position where it paused, and
        // unlike an outside pause this one never fires the stall callback.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals(paused, player.getCurrentPosition());
        view.resumePlayback();
        runUntil(() -> listener.heard("complete"));
        assertEquals(Collections.emptyList(), viewCalls);
    }

    @Test
    public void pausedWithoutNetworkResumesByReloadingAtItsPosition() throws Exception {
        MeteorVideoView view = show(CLIP);
        runUntil(() -> listener.heard("start"));
        Player player = ((StyledPlayerView) view.findViewById(R.id.video_view)).getPlayer();
        runUntil(() -> player.getCurrentPosition() > 3000);
        ConnectivityManager network = view.getContext().getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // The network is removed only while pausing; the original NetworkInfo is kept so it can be
        // restored before resuming.
        shadowOf(network).setActiveNetworkInfo(null);
        view.pausePlayback();
        runUntil(() -> !player.getPlayWhenReady());
        long paused = player.getCurrentPosition();
        MediaItem loaded = player.getCurrentMediaItem();
        shadowOf(network).setActiveNetworkInfo(connected);
        view.resumePlayback();
        runUntil(() -> player.getPlayWhenReady());
        // Resuming after a pause without network loads a fresh media item rather than the old one,
        // starting no earlier than the paused position, and the clip still completes with exactly
        // one show and start.
        assertNotSame(loaded, player.getCurrentMediaItem());
        assertTrue(player.getCurrentPosition() >= paused);
        runUntil(() -> listener.heard("complete"));
        assertEquals(Arrays.asList("show", "start", "event 1000", "complete"), listener.calls);
    }
}
