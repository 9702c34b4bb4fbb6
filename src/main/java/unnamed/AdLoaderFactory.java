/*
 * Turns an ad source and a position configuration into a concrete AdLoader. createLoader first
 * compares the source type with one decoded value, and only on a match hands off to
 * createLoaderForType, which picks a loader class from the position's ad type. Every other
 * combination yields null, so callers must handle a null loader. All six inputs are passed
 * unchanged into the chosen loader's constructor.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂类
 * 根据广告源类型和配置创建对应的广告加载器
 */
public class AdLoaderFactory {

    /**
     * 创建广告加载器
     *
     * @param context          上下文
     * @param adSource         广告源
     * @param positionConfig   广告位配置项
     * @param adConfig         广告配置
     * @param listener         广告回调监听
     * @param positionId       广告位 id
     * @return                 对应的广告加载器实例，不支持时为null
     */
    public static AdLoader createLoader(
            Context context,
            AdSource adSource,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdConfig adConfig,
            AdListener listener,
            String positionId) {

        // 根据广告源类型和广告类型创建对应的加载器
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // A null source becomes the empty string and a null position becomes -1, so neither lookup
        // throws a NullPointerException; -1 matches no case below and so ends in null.
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;

        // If the source type differs from the decoded value, the method returns null without ever
        // looking at adType.
        if (sourceType.equals(Util.decode("JQ8OJQQ="))) {
            return createLoaderForType(context, adSource, positionConfig, adConfig, listener, positionId, adType);
        }
        return null;
    }

    /**
     * 按广告类型创建加载器
     */
    private static AdLoader createLoaderForType(
            Context context,
            AdSource adSource,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdConfig adConfig,
            AdListener listener,
            String positionId,
            int adType) {

        // 根据广告类型创建不同的加载器
        switch (adType) {
            // The switch matches by value, so listing type 18 first has no effect on order. Types
            // 2 through 15 each map to the loader with the same number.
            case 18:
                return new AdType18Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 2:
                return new AdType2Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 3:
                return new AdType3Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 4:
                return new AdType4Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 5:
                return new AdType5Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 6:
                return new AdType6Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 7:
                return new AdType7Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 8:
                return new AdType8Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 9:
                return new AdType9Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 10:
                return new AdType10Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 11:
                return new AdType11Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 12:
                return new AdType12Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 13:
                return new AdType13Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 14:
                return new AdType14Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            case 15:
                return new AdType15Loader(context, adSource, positionConfig, adConfig, listener, positionId);
            // Any ad type not listed returns null, for example 1, 16, 17, or the -1 produced by a
            // missing position config.
            default:
                return null;
        }
    }
}
