/*
 * Checks the native ad adapter that wraps a KsNativeAd. Its getters are expected to give the
 * wrapped ad's fields, and once views are registered it is expected to forward show and click
 * events to an AdListener. The first test checks the field mapping and the order of events on a
 * registered container. The second checks that a lone click view reports its show only once it is
 * attached to a window.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.cyridor.yun.major.adunit.kuaishoucore.R;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KuaishouNativeAdTest {

    @Test
    public void adaptsFieldsAndRoutesClickAndShow() {
        // Events are appended as they arrive, so the final assertion checks their sequence and not
        // just which events came.
        List<String> events = new ArrayList<>();
        AdListener listener = new AdListener() {
            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdShowed() {
                events.add("showed");
            }
        };
        // The 1 after the button text is what this test expects to make isDownloadType true; the
        // second test passes 0.
        KsNativeAd ks = new KsNativeAd("App", "Desc", "http://ad/icon.png", "Install", 1, "ks",
                Arrays.asList(new KsImage("http://ad/1.png"), new KsImage("http://ad/2.png")), null);
        KuaishouNativeAd ad = new KuaishouNativeAd(ks, listener);
        assertEquals("App", ad.getAppName());
        assertEquals("Desc", ad.getDescription());
        assertEquals("http://ad/icon.png", ad.getIconUrl());
        assertEquals(Arrays.asList("http://ad/1.png", "http://ad/2.png"), ad.getImageUrls());
        assertEquals("Install", ad.getButtonText());
        assertEquals("ks", ad.getAdSource());
        assertTrue(ad.isDownloadType());
        assertEquals(R.drawable.xysdk_kuaishow_ks_ad_tag, ad.getAdTagResId());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        Button button = new Button(activity);
        container.addView(button);
        // Views are registered before the container is attached. The show report is expected when
        // the container attaches, and the click afterwards, which gives showed then clicked.
        ad.registerView(container, button);
        activity.setContentView(container);
        button.performClick();
        assertEquals(Arrays.asList("showed", "clicked"), events);
    }

    @Test
    public void lonelyClickViewReportsShowWhenAttached() {
        List<String> events = new ArrayList<>();
        KuaishouNativeAd ad = new KuaishouNativeAd(new KsNativeAd("App", "Desc", null, "Open", 0, "ks",
                new ArrayList<>(), null), new AdListener() {
            @Override
            public void onAdShowed() {
                events.add("showed");
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        ad.registerViewForInteraction2(null, Arrays.asList(button));
        // Registering alone must not report a show, because the button is not yet in a window.
        assertTrue(events.isEmpty());
        activity.setContentView(button);
        assertEquals(Arrays.asList("showed"), events);
    }
}
