/*
 * Makes a PlatformAdLoader from the position's config and listener, adding no behavior of its own.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** AdLoaderFactory 的 6 类广告加载器 */
public class AdType6Loader extends PlatformAdLoader {
    public AdType6Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config,
                         AdConfig adConfig, AdListener listener, String positionId) {
        // Hands the parent a null AdCallback.
        super(context, adSource, config, listener, null, positionId);
    }
}
