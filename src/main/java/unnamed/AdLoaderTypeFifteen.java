/*
 * Adds no behaviour of its own. The constructor forwards every argument unchanged to
 * PlatformAdLoader, including the AdCallback the host supplies.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** AdLoaderFactory2 的 15 类广告加载器 */
public class AdLoaderTypeFifteen extends PlatformAdLoader {
    public AdLoaderTypeFifteen(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config,
                               AdListener listener, AdCallback callback, String positionId) {
        super(context, adSource, config, listener, callback, positionId);
    }
}
