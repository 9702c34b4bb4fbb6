/*
 * openController encodes the ad built by videoAd, registers the Recorder under the encoded value
 * and starts the screen with that value as its extra; tests then drive time with runUntil and read
 * Recorder.calls, an ordered list of short strings such as show or event 1000.
 */
package com.cyridor.yun.meteor.page;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import unnamed.AppContext;
import unnamed.InteractionListener;
import unnamed.NativeAdDataUtils;
import unnamed.ServiceRegistry;
import unnamed.StringDecoder;
import unnamed.VideoConfig;

/** What the meteor screen and video view tests share: an ad, a listener that records what it hears, the clock. */
final class MeteorTestSupport {
    /** 31 s of 16x16 video without sound, made by ffmpeg (lavfi colour source, libx264). */
    static final String CLIP = MeteorTestSupport.class.getResource("/clip.mp4").toString();

    private MeteorTestSupport() {
    }

    /**
     * A minimal ad: button label, video URL under video.url, app name, score and comment count,
     * and summary text; tests put further keys such as image or anim onto the result.
     */
    static JSONObject videoAd(String videoUrl) throws JSONException {
        return new JSONObject().put("button", "Install").put("video", new JSONObject().put("url", videoUrl))
                .put("app", new JSONObject().put("name", "App").put("score", "4.5").put("comments", 12))
                .put("summary", new JSONObject().put("content", "An app"));
    }

    /**
     * AppContext must be initialised with the Robolectric application before a screen or video
     * view is made, so every open and the video view tests call this first.
     */
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app, false);
        return app;
    }

    /**
     * Opens a screen as AdLoader2.show2 does: the extras it writes under hidden keys collapse into one, the ad,
     * and the screen looks its listener up under that value.
     */
    static <T extends MeteorAdActivity> T open(Class<T> screen, JSONObject ad, Recorder listener) {
        return openController(screen, ad, listener).get();
    }

    static <T extends MeteorAdActivity> ActivityController<T> openController(Class<T> screen, JSONObject ad, Recorder listener) {
        Application app = start();
        String encoded = NativeAdDataUtils.encode(new VideoConfig(ad));
        ServiceRegistry.getInstance().register(encoded, listener);
        Intent intent = new Intent(app, screen).putExtra(StringDecoder.decode(""), encoded);
        // setup() takes the screen through create, start and resume, so it is showing when the
        // controller comes back.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Lets the clock run in steps of 200 ms until the condition holds; fails after 60 s of it. */
    static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // Checks before every step; 300 steps of 200 ms make 60 s of looper time, e.g. a condition
        // met at 27 s of play needs about 135 steps. The 20 ms real sleep lets work done off the
        // main thread, such as the player's, post its results before the looper is idled.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Re-checked after the loop so running out of steps fails the test.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Turns each callback into a short string, appending the code, event number or success flag,
     * in arrival order.
     */
    static final class Recorder implements InteractionListener {
        /**
         * Copy-on-write, since callbacks can be added while a test reads or iterates the list.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        boolean heard(String call) {
            return calls.contains(call);
        }

        @Override
        public void onAdReady() {
            calls.add("ready");
        }

        @Override
        public void onAdError(int code, String msg) {
            calls.add("error " + code);
        }

        @Override
        public void onEvent(int event, Bundle extras) {
            calls.add("event " + event);
        }

        @Override
        public void onShowFailed(int code, String msg) {
            calls.add("showFailed " + code);
        }

        @Override
        public void onAdShow() {
            calls.add("show");
        }

        @Override
        public void onAdClicked() {
            calls.add("clicked");
        }

        @Override
        public void onAdClosed() {
            calls.add("closed");
        }

        @Override
        public void onVideoComplete() {
            calls.add("complete");
        }

        @Override
        public void onVideoStart() {
            calls.add("start");
        }

        @Override
        public void onSkippedVideo() {
            calls.add("skipped");
        }

        @Override
        public void onVerify(boolean success, Bundle extInfo) {
            calls.add("verify " + success);
        }
    }
}
