/*
 * A loader that adds no behaviour of its own, so it loads exactly as PlatformAdLoader does.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** AdLoaderFactory2 的 6 类广告加载器 */
public class AdLoaderTypeSix extends PlatformAdLoader {
    public AdLoaderTypeSix(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config,
                           AdListener listener, AdCallback callback, String positionId) {
        // All six arguments, callback included, reach the parent unchanged.
        super(context, adSource, config, listener, callback, positionId);
    }
}
