/*
 * Contract for a loaded meteor native ad. Getters expose its texts, images, price and extra data.
 * registerView attaches the host's container together with its click, creative and logo views and
 * a NativeAdConfig listener. Pause, resume and destroy are declared next to show and getMediaView.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** A loaded meteor native ad: its texts, images and media view, for the host to lay out. */
public interface NativeAd extends BaseAd<NativeAdConfig> {
    void destroy();

    int getAppCommentNum();

    String getAppName();

    String getAppScore();

    String getButtonText();

    String getDescription();

    double getEcpm();

    JSONObject getExtraInfo();

    String getIconUrl();

    int getInteractionType();

    Map<String, Object> getMediaExtraInfo();

    String getSource();

    String getTitle();

    Class<?> getDataClass();

    int getLogoResId();

    List<String> getImageUrls();

    void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> adLogoViews,
                      NativeAdConfig listener);

    void show(Activity activity);

    View getMediaView();

    void pause();

    void resume();

    void setPriceRange(double floorPrice, double ceilingPrice);

    String getDescriptionText();
}
