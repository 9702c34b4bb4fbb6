/*
 * Picks the ad loader for one placement from two inputs: the ad source's type string and the
 * position item's numeric ad type. When the source type equals one decoded string, the ad type
 * selects one of nine loader classes, and each is built with the same six arguments passed through
 * unchanged. Every other combination returns null, so callers must check the result before
 * loading.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionItem,
                                  AdConfig config, AdListener adListener, String positionId) {
        // A null ad source becomes an empty type string, so a missing source does not throw here.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // A null position item becomes -1, which matches no case below and so yields null.
        int adType = positionItem != null ? positionItem.getAdType() : -1;
        // Loaders exist for a single ad source only
        if (sourceType.equals(StringDecoder.decode(""))) {
            switch (adType) {
                case 1:
                    return new AdLoaderType1(context, adSource, positionItem, config, adListener, positionId);
                case 2:
                    return new AdLoaderType2(context, adSource, positionItem, config, adListener, positionId);
                case 3:
                    return new AdLoaderType3(context, adSource, positionItem, config, adListener, positionId);
                case 4:
                    return new AdLoaderType4(context, adSource, positionItem, config, adListener, positionId);
                case 5:
                    return new AdLoaderType5(context, adSource, positionItem, config, adListener, positionId);
                case 7:
                    return new AdLoaderType7(context, adSource, positionItem, config, adListener, positionId);
                case 9:
                    return new AdLoaderType9(context, adSource, positionItem, config, adListener, positionId);
                case 10:
                    return new AdLoaderType10(context, adSource, positionItem, config, adListener, positionId);
                case 11:
                    return new AdLoaderType11(context, adSource, positionItem, config, adListener, positionId);
                // Types 6 and 8, zero, negatives and anything above 11 land here and return null.
                default:
                    break;
            }
        }
        return null;
    }
}
