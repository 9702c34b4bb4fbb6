/*
 * Checks, end to end, that PositionAdHandler loads each item of a position through the generator
 * of its platform. The test writes an ad file for slot-1, configures the meteor platform and loads
 * the sources from config. It then loads a position with two items into an XYAdHandler, whose
 * listener releases a latch when an ad loads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PositionAdHandlerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadsEachItemThroughItsPlatformGenerator() throws Exception {
        File ads = folder.newFile("ads.json");
        Files.write(ads.toPath(), "[{\"id\":\"a1\",\"slot\":{\"id\":\"slot-1\"},\"image\":{\"url\":\"http://ad/1.png\"}}]"
                .getBytes(StandardCharsets.UTF_8));
        // Points the SDK's ads file at the one just written, before any source is loaded.
        System.setProperty(AdSdkBridge.ADS_FILE_PROPERTY, ads.getPath());
        Context context = RuntimeEnvironment.getApplication();
        AppContext.init(context, false);
        AdSourceManagerTest.configurePlatform("meteor", "app-m");
        AdSourceManager.getInstance(new AdRequest("source-1", 3000)).loadFromConfig();

        CountDownLatch loaded = new CountDownLatch(1);
        XYAdHandler handler = new XYAdHandler(context, new AdListener() {
            @Override
            public void onAdLoaded() {
                loaded.countDown();
            }
        }, null);
        PositionConfigBean position = new PositionConfigBean();
        // Item type 99 has no loader and is expected to be skipped. Type 1 gives the only loader,
        // a FeedAdController.
        position.getItems().add(new PositionConfigBean.PositionConfigItem("meteor", "slot-1", 99));
        position.getItems().add(new PositionConfigBean.PositionConfigItem("meteor", "slot-1", 1));
        new PositionAdHandler(new AdRequestContext(), handler, position, "position-1").load();

        // The latch is awaited for up to 10 seconds; false means onAdLoaded never came.
        assertTrue(loaded.await(10, TimeUnit.SECONDS));
        assertEquals(1, handler.getLoaders().size());
        assertTrue(handler.getLoaders().get(0) instanceof FeedAdController);
    }
}
