package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** The meteor platform's express ad loader: the ad shows as a feed ad view in the host's container. */
public class ExpressAdLoader extends FeedAdController {
    public ExpressAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdListener adListener, AdCallback adCallback, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adCallback, positionId);
    }
}
