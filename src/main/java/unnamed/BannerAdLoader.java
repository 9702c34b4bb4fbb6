package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/**
 * The meteor platform's banner ad loader: the ad shows as a feed ad view in the host's container. Made with no
 * arguments, it is the SDK's banner request.
 */
public class BannerAdLoader extends FeedAdController {
    public BannerAdLoader() {
        this(null, null, null, null, null, null);
    }

    public BannerAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener adListener, AdCallback adCallback, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adCallback, positionId);
    }

    public void load(Context context, AdConfig config, AdLoadListener listener) {
        FeedAdLoader.getInstance().load(config.getSlotId(), config, listener);
    }
}
