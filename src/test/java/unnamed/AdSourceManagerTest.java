/*
 * Registers two platform configs, one known and one not, then checks the manager's results. The
 * known platform gets a meteorSource and the unknown one an UnsupportedAdSource. Only the known
 * platform is listed, in upper case, among the loaded sources, and its source becomes ready only
 * after initSource. AppContext and AppEnv are set up before the manager is first fetched.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.major.adcore.ad.loader.config.AdSourceIDConfig;
import com.cyridor.yun.major.adunit.meteorcore.meteorSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSourceManagerTest {

    /**
     * Adds one platform entry with its app id to the shared config singleton, which loadFromConfig
     * later reads.
     */
    static void configurePlatform(String platform, String appId) {
        AdSourceIDConfig config = new AdSourceIDConfig();
        config.platform = platform;
        config.appId = appId;
        AdSourceConfigManager.getInstance().putConfig(config);
    }

    @Test
    public void registersPlatformsAndStartsThem() {
        AdRequest request = new AdRequest("source-1", 3000).setPlatform(1, "app-1", null);
        AppContext.init(RuntimeEnvironment.getApplication(), false);
        AppEnv.setInitParams(request);
        configurePlatform("meteor", "app-m");
        configurePlatform("nowhere", "app-x");

        AdSourceManager manager = AdSourceManager.getInstance(request);
        manager.loadFromConfig();
        AdSource meteor = manager.getSource("meteor");
        assertTrue(meteor instanceof meteorSource);
        assertTrue(manager.getSource("nowhere") instanceof UnsupportedAdSource);
        assertTrue(manager.getLoadedSources().contains("METEOR"));
        assertFalse(manager.getLoadedSources().contains("NOWHERE"));

        assertFalse(meteor.isReady());
        manager.initSource("meteor");
        assertTrue(meteor.isReady());
    }
}
