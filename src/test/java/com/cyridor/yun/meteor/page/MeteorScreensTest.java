/*
 * Opens each kind of meteor ad screen through MeteorTestSupport, lets the clock run, and checks
 * both what the screen shows and the ordered callbacks the recording listener hears. Reward video,
 * full-screen and interstitial video, a picture interstitial, an unloadable video, a stalled
 * video, network recovery and the animated overlay each get their own test. The helpers reach the
 * video through the screen's first fragment, whose child fragment in reward_video holds a
 * StyledPlayerView and its player.
 */
package com.cyridor.yun.meteor.page;

import static com.cyridor.yun.meteor.page.MeteorTestSupport.CLIP;
import static com.cyridor.yun.meteor.page.MeteorTestSupport.open;
import static com.cyridor.yun.meteor.page.MeteorTestSupport.runUntil;
import static com.cyridor.yun.meteor.page.MeteorTestSupport.videoAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.cyridor.yun.major.adunit.meteorcore.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MeteorScreensTest {
    private final MeteorTestSupport.Recorder listener = new MeteorTestSupport.Recorder();

    private static VideoFragment video(MeteorAdActivity screen) {
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        return (VideoFragment) page.getChildFragmentManager().findFragmentById(R.id.reward_video);
    }

    private static Player player(MeteorAdActivity screen) {
        return ((StyledPlayerView) video(screen).getView()).getPlayer();
    }

    private static boolean visible(MeteorAdActivity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the resource the voice button's drawable was created from, which shows whether the
     * screen is muted.
     */
    private static int voiceImage(MeteorAdActivity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.reward_voice)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rewardScreenRewardsAt27sSkipsAt30sThenLandsAndCloses() throws Exception {
        MeteorAdActivity screen = open(MeteorAdActivity.Reward.class, videoAd(CLIP), listener);
        runUntil(() -> listener.heard("start"));
        assertEquals(Arrays.asList("show", "start", "event 1000"), listener.calls);
        // Reward screens start muted, with volume 0 and the mute icon; tapping the voice button
        // switches the icon and sets volume 0.8.
        assertEquals(R.mipmap.meteor_voice_mute, voiceImage(screen));
        assertEquals(0f, player(screen).getVolume(), 0f);
        screen.findViewById(R.id.reward_voice).performClick();
        assertEquals(R.mipmap.meteor_voice, voiceImage(screen));
        assertEquals(0.8f, player(screen).getVolume(), 0f);

        runUntil(() -> listener.heard("verify true"));
        // Verification comes by 27 s of play while skip is still hidden; skip appears only once 30
        // s have played.
        assertTrue(video(screen).getVideoPlayedDuration() >= 27000);
        assertFalse(visible(screen, R.id.meteor_duration_skip));
        runUntil(() -> visible(screen, R.id.meteor_duration_skip));
        assertTrue(video(screen).getVideoPlayedDuration() >= 30000);

        runUntil(() -> visible(screen, R.id.meteor_close));
        // Indexes 4 and 5 follow show, start, event 1000 and verify true: reaching the end reports
        // complete, then event 1001, with the land page present and the card hidden.
        assertEquals(Arrays.asList("complete", "event 1001"), listener.calls.subList(4, 6));
        assertNotNull(screen.findViewById(R.id.reward_land));
        assertFalse(visible(screen, R.id.reward_card));
        screen.findViewById(R.id.app_download).performClick();
        assertTrue(listener.heard("clicked"));
        screen.findViewById(R.id.meteor_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fullScreenAndInterstitialVideosSkipAfter5sWithoutReward() throws Exception {
        for (Class<? extends MeteorAdActivity> type : Arrays.asList(MeteorAdActivity.FullVideo.class,
                MeteorAdActivity.InterstitialVideo.class)) {
            // Both passes share one recorder, so its list is emptied before each screen opens.
            listener.calls.clear();
            MeteorAdActivity screen = open(type, videoAd(CLIP), listener);
            runUntil(() -> visible(screen, R.id.meteor_duration_skip));
            long played = video(screen).getVideoPlayedDuration();
            // These screens offer skip after 5 s of play, far earlier than the reward screen's 30
            // s, and never report verify.
            assertTrue(played >= 5000 && played < 8000);
            // A lone ACTION_UP at (5, 5) on the video counts as a click and is reported as
            // clicked, then event 1030.
            video(screen).getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            screen.findViewById(R.id.meteor_duration_skip).performClick();
            assertEquals(Arrays.asList("show", "start", "event 1000", "clicked", "event 1030", "event 1001", "skipped"),
                    listener.calls);
            assertTrue(visible(screen, R.id.meteor_close));
            // Skipping reports event 1001 and skipped, pauses the player and shows the close
            // button instead of finishing the screen.
            assertFalse(player(screen).getPlayWhenReady());
        }
    }

    @Test
    public void aVideoThatCannotPlayShowsTheLandPageAtOnce() throws Exception {
        MeteorAdActivity screen = open(MeteorAdActivity.Reward.class, videoAd(CLIP.replace("clip", "missing")), listener);
        runUntil(() -> visible(screen, R.id.meteor_close));
        // An unloadable URL fails before any show or start: showFailed and error both carry 2004,
        // then event 1001 comes with the close button.
        assertEquals(Arrays.asList("showFailed 2004", "error 2004", "event 1001"), listener.calls);
        assertEquals(120, ((ViewGroup.MarginLayoutParams) screen.findViewById(R.id.meteor_close).getLayoutParams()).topMargin);
    }

    @Test
    public void aStalledVideoStopsAndShowsTheLandPage() throws Exception {
        MeteorAdActivity screen = open(MeteorAdActivity.Reward.class, videoAd(CLIP), listener);
        runUntil(() -> listener.heard("start"));
        // Pausing the player behind the screen's back counts as a stall: the land page and close
        // button appear and complete is never reported.
        player(screen).pause();
        runUntil(() -> visible(screen, R.id.meteor_close));
        assertEquals("event 1001", listener.calls.get(listener.calls.size() - 1));
        assertFalse(listener.heard("complete"));
    }

    @Test
    public void interstitialPictureCountsDown5sThenShowsItsLandPanel() throws Exception {
        String image = new File("src/main/res/mipmap-mdpi/meteor_voice.png").toURI().toString();
        // A picture ad has an empty video URL and points its image at a resource file by URI.
        JSONObject ad = videoAd("").put("image", new JSONObject().put("url", image));
        MeteorAdActivity screen = open(MeteorAdActivity.InterstitialPic.class, ad, listener);
        runUntil(() -> listener.heard("show"));
        assertTrue(visible(screen, R.id.meteor_duration_view));
        assertFalse(visible(screen, R.id.reward_land));
        runUntil(() -> visible(screen, R.id.reward_land));
        // The countdown view shows first and the land panel only when it ends; the picture reports
        // complete after event 1001 though no video played.
        assertEquals(Arrays.asList("show", "event 1000", "event 1001", "complete"), listener.calls);
        assertTrue(visible(screen, R.id.meteor_close));
        assertFalse(visible(screen, R.id.meteor_duration_view));
        screen.findViewById(R.id.meteor_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void interstitialPictureSkippedStaysSkippedThroughPauseAndResume() throws Exception {
        String image = new File("src/main/res/mipmap-mdpi/meteor_voice.png").toURI().toString();
        JSONObject ad = videoAd("").put("image", new JSONObject().put("url", image));
        ActivityController<MeteorAdActivity.InterstitialPic> controller =
                MeteorTestSupport.openController(MeteorAdActivity.InterstitialPic.class, ad, listener);
        runUntil(() -> listener.heard("show"));
        controller.get().findViewById(R.id.meteor_duration_skip).performClick();
        // Skipping, then pausing and resuming, must not restart the countdown: after 10 more
        // seconds the list still ends with skipped and event 1001, with no complete.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Arrays.asList("show", "event 1000", "skipped", "event 1001"), listener.calls);
    }

    @Test
    public void networkComingBackResumesAStoppedVideoAndLeavesAPlayingOneAlone() throws Exception {
        MeteorAdActivity screen = open(MeteorAdActivity.Reward.class, videoAd(CLIP), listener);
        runUntil(() -> listener.heard("start"));
        AtomicInteger reloads = new AtomicInteger();
        player(screen).addListener(new Player.Listener() {
            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) {
                    reloads.incrementAndGet();
                }
            }
        });
        // The network callback is built around the fragment and called directly with a null
        // network; on a playing video it sets no new playlist, so no reload is counted.
        VideoFragment.AvailabilityNetworkCallback network = new VideoFragment.AvailabilityNetworkCallback(video(screen));
        network.onAvailable(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, reloads.get());
        video(screen).pauseVideo();
        // Once the video is paused, the same call makes the player play again.
        network.onAvailable(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player(screen).getPlayWhenReady());
    }

    @Test
    public void animAdShowsItsOverlayAndReportsItsShowThenPlaysOn() throws Exception {
        MeteorAdActivity screen = open(MeteorAdActivity.Reward.class, videoAd(CLIP).put("anim", true), listener);
        ViewGroup overlay = screen.findViewById(R.id.meteor_anim_container);
        assertTrue(visible(screen, R.id.meteor_anim_container));
        runUntil(() -> listener.heard("start"));
        // With anim set, the overlay is visible at once and event 1000 comes before show and
        // start, whereas the plain reward screen reports it after them.
        assertEquals(Arrays.asList("event 1000", "show", "start"), listener.calls);
        // Clicking the overlay's first child reports a click; that child ends fully opaque while
        // the video keeps playing past 5 s.
        overlay.getChildAt(0).performClick();
        assertTrue(listener.heard("clicked"));
        runUntil(() -> overlay.getChildAt(0).getAlpha() == 1f && video(screen).getVideoPlayedDuration() > 5000);
    }
}
