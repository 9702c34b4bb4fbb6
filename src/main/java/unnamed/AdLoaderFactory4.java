/*
 * Chooses an AdLoader for one ad position. create accepts a single source type, and
 * createLoaderForType then maps the position's configured ad type to one of eleven loader classes.
 * Each loader is built from the same six arguments, passed through unchanged. A null source or
 * null config does not throw here: they fall back to an empty source type or to ad type -1. Every
 * unmatched case returns null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * Creates the AdLoader matching the ad source and the configured ad type.
 */
public class AdLoaderFactory4 {

    public static AdLoader create(Context context, AdSource adSource,
                                  PositionConfigBean.PositionConfigItem positionConfig,
                                  AdListener adListener,
                                  AdCallback adCallback,
                                  String positionId) {

        // A null source becomes the empty string, whose hashCode is 0, so it cannot pass the 70423
        // test below and create returns null.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // -1 equals none of the values tested in createLoaderForType, so a null config always ends
        // in a null loader.
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;

        // source type is matched by hash first, then by value
        if (sourceType.hashCode() == 70423 && sourceType.equals(StringDecoder.decode("ACoz"))) {
            return createLoaderForType(context, adSource, positionConfig, adListener, adCallback, positionId, adType);
        }
        // Any other source type yields null rather than an exception.
        return null;
    }

    /**
     * Dispatches on adType through an if-else chain over eleven values: 3, 6 to 13, 22 and 23.
     * Adding a type means adding one more branch with the same constructor shape.
     */
    private static AdLoader createLoaderForType(Context context, AdSource adSource,
                                                PositionConfigBean.PositionConfigItem positionConfig,
                                                AdListener adListener,
                                                AdCallback adCallback,
                                                String positionId,
                                                int adType) {
        // The order of the tests does not change the result, because each compares against a
        // distinct constant. For example, adType 22 fails the first nine tests and builds a
        // Type22AdLoader.
        if (adType == 12) {
            return new Type12AdLoader(context, adSource, positionConfig, adListener,
                    adCallback, positionId);
        } else if (adType == 10) {
            return new Type10AdLoader(context, adSource, positionConfig, adListener,
                    adCallback, positionId);
        } else if (adType == 11) {
            return new Type11AdLoader(context, adSource, positionConfig, adListener,
                    adCallback, positionId);
        } else if (adType == 3) {
            return new Type3AdLoader(context, adSource, positionConfig, adListener,
                    adCallback, positionId);
        } else if (adType == 6) {
            return new Type6AdLoader(context, adSource, positionConfig, adListener,
                    adCallback, positionId);
        } else if (adType == 7) {
            return new Type7AdLoader(context, adSource, positionConfig, adListener,
                    adCallback, positionId);
        } else if (adType == 8) {
            return new Type8AdLoader(context, adSource, positionConfig, adListener,
                    adCallback, positionId);
        } else if (adType == 9) {
            return new Type9AdLoader(context, adSource, positionConfig, adListener,
                    adCallback, positionId);
        } else if (adType == 23) {
            return new Type23AdLoader(context, adSource, positionConfig, adListener,
                    adCallback, positionId);
        } else if (adType == 22) {
            return new Type22AdLoader(context, adSource, positionConfig, adListener,
                    adCallback, positionId);
        } else if (adType == 13) {
            return new Type13AdLoader(context, adSource, positionConfig, adListener,
                    adCallback, positionId);
        }
        // Values such as 1, 2, 4, 5 or the -1 default fall through to null.
        return null;
    }
}
