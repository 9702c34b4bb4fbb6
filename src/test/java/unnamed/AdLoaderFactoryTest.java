/*
 * Checks that each of three loader factories returns a loader of the expected class only when both
 * the source's platform name and the position item's type match its own, and null otherwise. The
 * second test also drives the returned loader against AdNetworkSdk: it offers one ad, loads twice,
 * and the listener records both callbacks in the shared events list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adnetwork.AdNetworkSdk;

public class AdLoaderFactoryTest {
    /**
     * Collects callback results in order; JUnit makes a new instance for each test, so the list
     * starts empty every time.
     */
    private final List<String> events = new ArrayList<>();
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdError(int code, String msg) {
            events.add("error " + code);
        }
    };

    @Test
    public void factory2PicksLoaderByPlatformAndType() throws Exception {
        AdSource source = new UnsupportedAdSource("BD0t");
        PositionConfigItem item = new PositionConfigItem("BD0t", "f2", 5);
        // A null context and a null fifth argument are accepted here; platform BD0t with type 5
        // selects AdLoaderTypeFive.
        AdLoader loader = AdLoaderFactory2.createAdLoader(null, source, item, listener, null, "p");
        assertTrue(loader instanceof AdLoaderTypeFive);
        // The same platform with type 3 has no loader in this factory.
        assertNull(AdLoaderFactory2.createAdLoader(null, source, new PositionConfigItem("BD0t", "f2", 3), listener, null, "p"));
        assertNull(AdLoaderFactory2.createAdLoader(null, new UnsupportedAdSource("other"), item, listener, null, "p"));

        // loads twice with one ad offered: the first load gets it, the second hears "no ad"
        AdNetworkSdk.offer("BD0t", "f2", new JSONObject().put("id", 1));
        loader.loadAd();
        loader.loadAd();
        assertEquals(Arrays.asList("loaded", "error " + AdNetworkSdk.ERROR_NO_AD), events);
    }

    @Test
    public void factoryPicksLoaderByPlatformAndType() {
        // The platform name and type 18 must both match the item for AdType18Loader to be chosen;
        // the AdConfig repeats the same position id and type.
        AdSource source = new UnsupportedAdSource("JQ8OJQQ=");
        AdConfig config = new AdConfig("app", "f1", 18);
        PositionConfigItem item = new PositionConfigItem("JQ8OJQQ=", "f1", 18);
        AdLoader loader = AdLoaderFactory.createLoader(null, source, item, config, listener, "p");
        assertTrue(loader instanceof AdType18Loader);
        assertNull(AdLoaderFactory.createLoader(null, source, new PositionConfigItem("JQ8OJQQ=", "f1", 1), config, listener, "p"));
        assertNull(AdLoaderFactory.createLoader(null, new UnsupportedAdSource("other"), item, config, listener, "p"));
    }

    @Test
    public void factory3PicksLoaderByPlatformAndType() {
        AdSource source = new UnsupportedAdSource("");
        AdConfig config = new AdConfig("app", "f3", 9);
        PositionConfigItem item = new PositionConfigItem("", "f3", 9);
        AdLoader loader = AdLoaderFactory3.create(null, source, item, config, listener, "p");
        assertTrue(loader instanceof AdLoaderType9);
        assertNull(AdLoaderFactory3.create(null, source, new PositionConfigItem("", "f3", 6), config, listener, "p"));
        assertNull(AdLoaderFactory3.create(null, new UnsupportedAdSource("other"), item, config, listener, "p"));
    }
}
