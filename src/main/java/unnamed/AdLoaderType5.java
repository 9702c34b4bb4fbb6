/*
 * Adds no behaviour of its own. The constructor drops the AdConfig argument and passes a null
 * AdCallback, forwarding the rest to PlatformAdLoader.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** AdLoaderFactory3 的 5 类广告加载器 */
public class AdLoaderType5 extends PlatformAdLoader {
    public AdLoaderType5(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config,
                         AdConfig adConfig, AdListener listener, String positionId) {
        super(context, adSource, config, listener, null, positionId);
    }
}
