package unnamed;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Ads served to the tests: written to a JSON file that the ad server stand-in is pointed at. */
final class MeteorTestAds {
    static final String APP_ID = "app-1";

    private MeteorTestAds() {
    }

    /** An ad of the slot: a video ad when video is set, else a picture ad; a tracking URL that answers. */
    static JSONObject ad(String slot, boolean video, int templateType) throws Exception {
        File tracking = File.createTempFile("tracking", ".txt");
        Files.write(tracking.toPath(), "ok".getBytes(StandardCharsets.UTF_8));
        JSONObject ad = new JSONObject()
                .put("id", "ad-" + slot).put("slot", new JSONObject().put("id", slot)).put("price", 150.5)
                .put("template_type", templateType).put("button", "Install")
                .put("app", new JSONObject().put("name", "Star Game").put("icon", "file:///no/icon.png")
                        .put("score", "4.5").put("source", "Star Studio").put("comments", 1200))
                .put("summary", new JSONObject().put("content", "A game of stars"))
                .put("creative", new JSONObject().put("id", "c-1"))
                .put("tracking", new JSONObject().put("url", tracking.toURI().toString()));
        if (video) {
            ad.put("video", new JSONObject().put("url", "file:///no/video.mp4").put("duration", 15000));
        } else {
            ad.put("image", new JSONObject().put("url", "file:///no/image.png"));
        }
        return ad;
    }

    /** Serves the ads from a new file and starts the SDK. */
    static Context serve(JSONObject... ads) throws Exception {
        File file = File.createTempFile("ads", ".json");
        Files.write(file.toPath(), new JSONArray(ads).toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(AdSdkBridge.ADS_FILE_PROPERTY, file.getPath());
        Context context = RuntimeEnvironment.getApplication();
        FeedAdLoader.start(context, FeedAdLoader.builder().setSourceId(APP_ID).setTimeout(3000).build(),
                new LoadListener() {
                    @Override
                    public void onFail(int code, int causeCode) {
                        throw new AssertionError("SDK start failed " + code + " " + causeCode);
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
        return context;
    }

    /** Runs the main looper until the condition holds (answers that come from other threads). */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
