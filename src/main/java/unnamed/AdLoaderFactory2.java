/*
 * Picks an ad loader implementation for one ad position. The source type from adSource and the
 * numeric ad type from config select one of nineteen loader classes, and each loader receives the
 * same six arguments unchanged. A source type other than the one matched, or an ad type not
 * listed, yields null instead of a loader, so callers must check the result before using it.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {
    /**
     * Keeps no state of its own, so each call constructs a brand-new loader from exactly the
     * arguments it was given.
     */
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem config, AdListener listener, AdCallback callback, String positionId) {
        // A null adSource becomes an empty name, so the comparison below still has a receiver and
        // the call ends in the null return.
        String sourceName = adSource != null ? adSource.getSourceType() : "";
        // A null config maps to -1, which matches no case, so the call ends in the default branch.
        int adType = config != null ? config.getAdType() : -1;
        // Only this one source type leads to any loader; every other name skips the switch
        // entirely.
        if (sourceName.equals(StringDecoder.decode("BD0t"))) {
            // Example: adType 5 returns an AdLoaderTypeFive, while adType 3, 9 or 28 hits default
            // and returns null.
            switch (adType) {
                case 1:
                    return new AdLoaderTypeOne(context, adSource, config, listener, callback, positionId);
                case 2:
                    return new AdLoaderTypeTwo(context, adSource, config, listener, callback, positionId);
                case 4:
                    return new AdLoaderTypeFour(context, adSource, config, listener, callback, positionId);
                case 5:
                    return new AdLoaderTypeFive(context, adSource, config, listener, callback, positionId);
                case 6:
                    return new AdLoaderTypeSix(context, adSource, config, listener, callback, positionId);
                case 7:
                    return new AdLoaderTypeSeven(context, adSource, config, listener, callback, positionId);
                case 8:
                    return new AdLoaderTypeEight(context, adSource, config, listener, callback, positionId);
                case 12:
                    return new AdLoaderTypeTwelve(context, adSource, config, listener, callback, positionId);
                case 15:
                    return new AdLoaderTypeFifteen(context, adSource, config, listener, callback, positionId);
                case 16:
                    return new AdLoaderTypeSixteen(context, adSource, config, listener, callback, positionId);
                case 17:
                    return new AdLoaderTypeSeventeen(context, adSource, config, listener, callback, positionId);
                case 20:
                    return new AdLoaderTypeTwenty(context, adSource, config, listener, callback, positionId);
                case 21:
                    return new AdLoaderTypeTwentyOne(context, adSource, config, listener, callback, positionId);
                case 22:
                    return new AdLoaderTypeTwentyTwo(context, adSource, config, listener, callback, positionId);
                case 23:
                    return new AdLoaderTypeTwentyThree(context, adSource, config, listener, callback, positionId);
                case 25:
                    return new AdLoaderTypeTwentyFive(context, adSource, config, listener, callback, positionId);
                case 26:
                    return new AdLoaderTypeTwentySix(context, adSource, config, listener, callback, positionId);
                case 27:
                    return new AdLoaderTypeTwentySeven(context, adSource, config, listener, callback, positionId);
                case 29:
                    return new AdLoaderTypeTwentyNine(context, adSource, config, listener, callback, positionId);
                default:
                    return null;
            }
        }
        // Reached whenever the source type does not match.
        return null;
    }

}
