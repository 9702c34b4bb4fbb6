/*
 * Tests the views that meteor ads put on screen under Robolectric: native ad fields and media
 * views, the feed template with its end card, and the splash screen's timed land card. Each test
 * serves its ads through MeteorTestAds and builds its views in a real Activity. It then pumps the
 * main looper by hand with waitFor, idle or idleFor, and compares the recorded callbacks, in
 * order, with the expected list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adunit.meteorcore.R;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;
import com.cyridor.yun.meteor.core.NativeAdImpl;
import com.cyridor.yun.meteor.page.MeteorVideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeteorViewsTest {

    /**
     * Loads a native ad of the slot with type 2 and returns the first ad that reaches onReady;
     * onLoaded is ignored. If no ad is ready when waitFor gives up, rendered is empty and get(0)
     * throws IndexOutOfBoundsException.
     */
    private static NativeAd loadNative(Context context, String slot) throws InterruptedException {
        List<NativeAd> rendered = new ArrayList<>();
        new NativeAdImpl().loadNativeAd(context, new AdConfig(MeteorTestAds.APP_ID, slot, 2), new NativeAdListener() {
            @Override
            public void onLoaded(NativeAd ad) {
            }

            @Override
            public void onReady(NativeAd ad) {
                rendered.add(ad);
            }

            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        });
        MeteorTestAds.waitFor(() -> !rendered.isEmpty());
        return rendered.get(0);
    }

    @Test
    public void nativeAdGivesItsFieldsAndMediaView() throws Exception {
        Context context = MeteorTestAds.serve(MeteorTestAds.ad("video", true, 1), MeteorTestAds.ad("image", false, 1));
        NativeAd video = loadNative(context, "video");
        // Where the served JSON's values are expected to show up: the title from app.name and the
        // description from summary.content. The score, comment count and source come from app, and
        // the ecpm from price.
        assertEquals("Star Game", video.getTitle());
        assertEquals("A game of stars", video.getDescription());
        assertEquals("Install", video.getButtonText());
        assertEquals("file:///no/icon.png", video.getIconUrl());
        assertEquals("4.5", video.getAppScore());
        assertEquals(1200, video.getAppCommentNum());
        assertEquals("Star Studio", video.getSource());
        assertEquals(150.5, video.getEcpm(), 0);
        assertEquals(R.mipmap.meteor_logo, video.getLogoResId());
        // A video ad is expected to have no image list and a MeteorVideoView as its media. The
        // image ad below is expected to have its one image URL and an ImageView.
        assertNull(video.getImageUrls());
        assertTrue(video.getMediaView() instanceof MeteorVideoView);

        NativeAd image = loadNative(context, "image");
        assertEquals(List.of("file:///no/image.png"), image.getImageUrls());
        assertTrue(image.getMediaView() instanceof ImageView);

        List<String> heard = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View button = new View(activity);
        // Only the button is registered as a click view; the other three view arguments are null.
        image.registerView(null, List.of(button), null, null, new NativeAdConfig() {
            @Override
            public void onAdClicked() {
                heard.add("clicked");
            }

            @Override
            public void onAdError(int code, String msg) {
                heard.add("error " + code);
            }
        });
        // The click is expected to be reported at once. Error 2005 is expected only after the
        // media view is attached to the activity, so the test pumps the looper until both are in.
        button.performClick();
        activity.setContentView(image.getMediaView());
        MeteorTestAds.waitFor(() -> heard.size() == 2);
        assertEquals(List.of("clicked", "error 2005"), heard);
    }

    @Test
    public void feedAdShowsTheTemplateLayoutAndItsEndCardOnClose() throws Exception {
        // The ad has template type 0 and the position has type 1, which the generator test maps to
        // FeedAdController.
        MeteorTestAds.serve(MeteorTestAds.ad("feed", true, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<String> heard = new ArrayList<>();
        AdListener listener = new AdListener() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdClosed() {
                heard.add("closed");
            }
        };
        // The container supplier hands show the FrameLayout that is already in the activity, and
        // the template layout is expected there as child 0.
        FeedAdController feed = new FeedAdController(activity, new meteorSource(),
                new PositionConfigBean.PositionConfigItem("meteor", "feed", 1), listener, () -> container, "feed");
        feed.loadAd();
        feed.show(activity);
        assertEquals(List.of("loaded"), heard);

        LinearLayout root = (LinearLayout) container.getChildAt(0);
        assertEquals(LinearLayout.HORIZONTAL, root.getOrientation());
        assertEquals("Star Game", ((TextView) root.findViewById(R.id.feed_app_name)).getText().toString());
        assertTrue(((FrameLayout) root.findViewById(R.id.feed_advance_container)).getChildAt(0) instanceof MeteorVideoView);
        // The feed_land end card starts hidden. The first close click is expected to reveal it
        // with the button text, and the second to remove the whole layout.
        View endCard = root.findViewById(R.id.feed_land);
        assertEquals(View.GONE, endCard.getVisibility());

        root.findViewById(R.id.feed_close).performClick();
        assertEquals(View.VISIBLE, endCard.getVisibility());
        assertEquals("Install", ((TextView) root.findViewById(R.id.app_download)).getText().toString());
        root.findViewById(R.id.feed_close).performClick();
        assertEquals(0, container.getChildCount());
        // closed is expected only after the main looper runs, so it is not delivered during the
        // click itself.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "closed"), heard);

        // scrolled back into a list: the same view binds again and keeps its one media view
        container.addView(root);
        assertEquals(1, ((FrameLayout) root.findViewById(R.id.feed_advance_container)).getChildCount());
    }

    /** Records the callbacks that a splash ad gives, with the extras of its click events. */
    static class SplashRecorder implements SplashAdListener {
        /**
         * The parsed ad, which the splash controller reads through getVideoConfig.
         */
        final VideoConfig ad;
        final List<String> heard = new ArrayList<>();
        final List<Bundle> clicks = new ArrayList<>();

        SplashRecorder(VideoConfig ad) {
            this.ad = ad;
        }

        /**
         * isAdValid always answers true, so validity is not what this test checks.
         */
        @Override public boolean isAdValid() { return true; }
        @Override public VideoConfig getVideoConfig() { return ad; }
        @Override public String getSlotId() { return "splash"; }
        @Override public void onAdReady() { heard.add("ready"); }
        @Override public void onAdError(int code, String msg) { heard.add("error " + code); }
        @Override public void onShowFailed(int code, String msg) { heard.add("showFailed " + code); }
        @Override public void onAdShow() { heard.add("show"); }
        @Override public void onAdClicked() { heard.add("clicked"); }
        @Override public void onAdClosed() { heard.add("closed"); }
        @Override public void onVideoComplete() { heard.add("complete"); }
        @Override public void onVideoStart() { heard.add("start"); }
        @Override public void onSkippedVideo() { heard.add("skipped"); }
        @Override public void onVerify(boolean success, Bundle extInfo) { heard.add("verify"); }

        @Override
        public void onEvent(int event, Bundle extras) {
            // Only click events are kept, with their extras, so the test can read the
            // played_duration and ad_id of the first click.
            if (event == AdEventReporter.EVENT_CLICK) {
                clicks.add(extras);
            }
        }
    }

    @Test
    public void splashCountsDownToTheLandCard() throws Exception {
        MeteorTestAds.serve();
        File image = File.createTempFile("splash", ".png");
        // Writes the decoded bytes to a temporary file. The ad's image URL is then replaced by
        // that file's path, so the splash loads its image from a local file.
        Files.write(image.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        JSONObject json = MeteorTestAds.ad("splash", false, 1).put("image", new JSONObject().put("url", image.getPath()));
        // parse turns the JSON into the VideoConfig that the recorder hands out. serve above
        // starts the SDK but serves no ads.
        SplashRecorder recorder = new SplashRecorder(NativeAdDataUtils.parse(json, false));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(new MeteorSplashController(recorder).createView(activity, container));
        MeteorTestAds.waitFor(() -> recorder.heard.contains("show"));
        View land = container.findViewById(R.id.meteor_land);
        assertEquals(List.of("show"), recorder.heard);

        // After 2000 ms of looper time the land card is expected to be still hidden. A click then
        // is expected to report a played duration near 2000 ms, and the 1500 to 2500 window leaves
        // slack on either side.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNotEquals(View.VISIBLE, land.getVisibility());
        container.findViewById(R.id.meteor_download).performClick();
        long played = recorder.clicks.get(0).getLong("played_duration");
        assertEquals("ad-splash", recorder.clicks.get(0).getString("ad_id"));
        assertTrue("played " + played, played >= 1500 && played <= 2500);

        // 5500 ms of looper time have now passed since the show. By then the land card is expected
        // to be visible, with complete recorded after clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(View.VISIBLE, land.getVisibility());
        assertEquals(List.of("show", "clicked", "complete"), recorder.heard);
        assertEquals("Star Game", ((TextView) container.findViewById(R.id.meteor_land_app_name)).getText().toString());
    }
}
