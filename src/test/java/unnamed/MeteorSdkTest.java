/*
 * Tests the meteor ad source against the JSON-file ad server that MeteorTestAds sets up. It covers
 * source start-up, the mapping from position type to loader class, feed dispatch by slot, and
 * reward ad loading and showing. Most tests first call MeteorTestAds.serve to write their ads and
 * start the SDK. They then drive the code under test and compare the callbacks they recorded, in
 * order, with the expected list. Answers that come later are awaited with MeteorTestAds.waitFor,
 * which pumps the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adunit.meteorcore.meteorAdLoaderGenerator;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;
import com.cyridor.yun.meteor.page.MeteorAdActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeteorSdkTest {

    @Test
    public void sourceStartsTheSdkAndIsReady() throws Exception {
        MeteorTestAds.serve();
        meteorSource source = new meteorSource();
        List<Boolean> results = new ArrayList<>();
        // results is checked right away with no wait, so the init callback is expected to run
        // before init returns. The source id is expected to replace the app-1 that serve started
        // with.
        source.init(RuntimeEnvironment.getApplication(), new AdRequest("app-2", 3000), (ok, msg) -> results.add(ok));
        assertEquals(List.of(true), results);
        assertTrue(source.isReady());
        assertEquals("app-2", FeedAdLoader.getInstance().getSourceId());

        meteorSource noId = new meteorSource();
        // An empty source id is expected to fail init and leave the source not ready. results
        // still holds the earlier true, hence true then false.
        noId.init(RuntimeEnvironment.getApplication(), new AdRequest("", 3000), (ok, msg) -> results.add(ok));
        assertEquals(List.of(true, false), results);
        assertFalse(noId.isReady());
    }

    @Test
    public void generatorBuildsTheLoaderOfEachMeteorType() {
        meteorAdLoaderGenerator generator = new meteorAdLoaderGenerator();
        Context context = RuntimeEnvironment.getApplication();
        // types and loaders are parallel arrays: the class at each index is the loader expected
        // for the type at that index, so the two must be edited together. Type 7 has no loader and
        // is expected to give null.
        int[] types = {1, 8, 3, 4, 5, 6};
        Class<?>[] loaders = {FeedAdController.class, SplashAdLoader.class, ExpressAdLoader.class,
                InterstitialAdLoader.class, BannerAdLoader.class, DrawAdLoader.class};
        for (int i = 0; i < types.length; i++) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem("meteor", "s", types[i]);
            assertSame(loaders[i], generator.createLoader(context, new meteorSource(), item, null, null, "p").getClass());
        }
        assertNull(generator.createLoader(context, new meteorSource(),
                new PositionConfigBean.PositionConfigItem("meteor", "s", 7), null, null, "p"));
    }

    @Test
    public void dispatcherAnswersFeedRequestsWithTheSlotsAds() throws Exception {
        // Both ads belong to slot feed, so a request for feed is expected to get both, the first
        // with id ad-feed. Slot none has no ads and is expected to fail with 2101.
        Context context = MeteorTestAds.serve(MeteorTestAds.ad("feed", true, 1), MeteorTestAds.ad("feed", false, 2));
        List<String> heard = new ArrayList<>();
        FeedListener listener = new FeedListener() {
            @Override
            public void onSuccess(List<VideoConfig> ads) {
                heard.add(ads.size() + " " + ads.get(0).getAdId());
            }

            @Override
            public void onFailure(int code, String message) {
                heard.add("failure " + code);
            }
        };
        AdDispatcher dispatcher = new AdDispatcher();
        dispatcher.loadFeed(context, new FeedRequest("feed", 3), listener);
        dispatcher.loadFeed(context, new FeedRequest("none", 3), listener);
        assertEquals(List.of("2 ad-feed", "failure 2101"), heard);
    }

    /** Records what a reward ad's load answers and what it tells its listener. */
    static class Recorder implements RewardAdListener, VideoAdListener {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onLoaded(RewardAdLoader ad) {
            heard.add("loaded");
        }

        @Override
        public void onReady(RewardAdLoader ad) {
            heard.add("ready");
        }

        @Override
        public void onFail(int code, String msg) {
            heard.add("fail " + code);
        }

        @Override
        public void onShowFailed(int code, String msg) {
            heard.add("showFailed " + code);
        }

        @Override
        public void onVerify(boolean success, android.os.Bundle extInfo) {
            heard.add("verify " + success);
        }
    }

    @Test
    public void rewardAdLoadsThenIsReady() throws Exception {
        Context context = MeteorTestAds.serve(MeteorTestAds.ad("reward", true, 1));
        Recorder recorder = new Recorder();
        RewardAdLoader ad = new RewardAdLoader();
        ad.load(context, new AdConfig(MeteorTestAds.APP_ID, "reward", 7), recorder);
        // Loaded and ready arrive later. waitFor pumps the main looper until both are in, giving
        // up after about 200 tries.
        MeteorTestAds.waitFor(() -> recorder.heard.size() == 2);
        assertEquals(List.of("loaded", "ready"), recorder.heard);
        // 150.5 is the price field of the served ad JSON.
        assertEquals(150.5, ad.getPrice(), 0);

        // An empty slot and an unknown slot are both expected to fail with 2101. The list is
        // checked with no wait, so both failures are expected during load.
        new RewardAdLoader().load(context, new AdConfig(MeteorTestAds.APP_ID, "", 7), recorder);
        new RewardAdLoader().load(context, new AdConfig(MeteorTestAds.APP_ID, "none", 7), recorder);
        assertEquals(List.of("loaded", "ready", "fail 2101", "fail 2101"), recorder.heard);
    }

    @Test
    public void showStartsTheRewardScreenWithTheAd() throws Exception {
        Context context = MeteorTestAds.serve(MeteorTestAds.ad("reward", true, 1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        RewardAdLoader ad = new RewardAdLoader();
        ad.bindConfig(recorder);
        // Showing before any load is expected to fail with 2001.
        ad.show2(activity);
        assertEquals(List.of("showFailed 2001"), recorder.heard);

        ad.load(context, new AdConfig(MeteorTestAds.APP_ID, "reward", 7), recorder);
        ad.show2(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // A successful show is expected to start the Reward activity and to register the ad's
        // interactionListener in ServiceRegistry under the ad's unique key.
        assertEquals(MeteorAdActivity.Reward.class.getName(), started.getComponent().getClassName());
        assertSame(ad.interactionListener, ServiceRegistry.getInstance().get(ad.getUniqueKey()));
        // A second show of the same ad is expected to fail with 2003.
        ad.show2(activity);
        assertEquals("showFailed 2003", recorder.heard.get(recorder.heard.size() - 1));

        // The verify result reaches the recorder. Closing adds nothing to it, but it is expected
        // to remove the registry entry.
        ad.interactionListener.onVerify(true, new android.os.Bundle());
        ad.interactionListener.onAdClosed();
        assertEquals("verify true", recorder.heard.get(recorder.heard.size() - 1));
        assertNull(ServiceRegistry.getInstance().get(ad.getUniqueKey()));
    }

    @Test
    public void interstitialShowsThePictureScreenForAPictureAd() throws Exception {
        MeteorTestAds.serve(MeteorTestAds.ad("pic", false, 1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Position type 4 builds an interstitial loader. The served ad has an image and no video,
        // so show is expected to start the InterstitialPic activity.
        InterstitialAdLoader loader = new InterstitialAdLoader(activity, new meteorSource(),
                new PositionConfigBean.PositionConfigItem("meteor", "pic", 4), null, null, "pic");
        loader.loadAd();
        loader.show(activity);
        assertEquals(MeteorAdActivity.InterstitialPic.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
