/*
 * Adds no behaviour to PlatformAdLoader: its one constructor hands the context, ad source,
 * position config, listener, callback and position id unchanged to the superclass.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;

/** AdLoaderFactory4 的 3 类广告加载器 */
public class Type3AdLoader extends PlatformAdLoader {
    public Type3AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config,
                         AdListener listener, AdCallback callback, String positionId) {
        super(context, adSource, config, listener, callback, positionId);
    }
}
