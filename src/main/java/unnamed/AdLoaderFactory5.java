/*
 * Picks one AdLoader implementation for an ad placement. It first compares the source's type with
 * a single decoded name, then switches on the item's ad type. An unmatched source or ad type
 * yields null, so callers must check the result.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

    public static AdLoader createLoader(Context context, AdSource adSource,
                                        PositionConfigBean.PositionConfigItem item,
                                        AdListener listener,
                                        AdCallback adCallback,
                                        String unitId) {

        AdLoader adLoader = null;
        // A null source becomes an empty type string, so the equals call below cannot throw.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // A null item maps to -1, which matches no branch, so the method returns null.
        int adType = item != null ? item.getAdType() : -1;

        if (sourceType.equals(StringDecoder.decode(""))) {
            // The ad type values tested are all distinct, so at most one of these independent
            // checks assigns. Other types, such as 2 or 7, leave the result null.
            if (adType == 1) {
                adLoader = new FeedAdController(context, adSource, item, listener, adCallback, unitId);
            }

            if (adType == 8) {
                adLoader = new SplashAdLoader(context, adSource, item, listener, adCallback, unitId);
            }

            if (adType == 3) {
                adLoader = new ExpressAdLoader(context, adSource, item, listener, adCallback, unitId);
            }

            if (adType == 4) {
                adLoader = new InterstitialAdLoader(context, adSource, item, listener, adCallback, unitId);
            }

            if (adType == 5) {
                adLoader = new BannerAdLoader(context, adSource, item, listener, adCallback, unitId);
            }

            if (adType == 6) {
                adLoader = new DrawAdLoader(context, adSource, item, listener, adCallback, unitId);
            }
        }

        return adLoader;
    }

}
