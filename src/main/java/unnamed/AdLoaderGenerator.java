/*
 * Per-platform factory contract that builds an AdLoader from the source, position config,
 * listener, host callback and unit id.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/** 一个广告平台的加载器工厂 */
public interface AdLoaderGenerator {
    AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener listener, AdCallback callback, String unitId);
}
