/*
 * Factory for ad loaders that accepts only sources whose type matches one decoded constant,
 * ignoring case. It reads the source type and ad type, falling back to "" and -1 for null inputs,
 * and logs them under a tag built from the unit id. Any other source type returns null. Otherwise
 * it delegates to AdLoaderFactory5 and logs whether a loader came back.
 */
package com.cyridor.yun.major.adunit.meteorcore;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import unnamed.AdCallback;
import unnamed.AdListener;
import unnamed.AdLoaderGenerator;
import unnamed.AdSource;
import unnamed.Logger;
import unnamed.AdLoaderFactory5;
import unnamed.StringDecoder;

/**
 * 创建 AdLoader 的工厂类
 */
public class meteorAdLoaderGenerator implements AdLoaderGenerator {
    private static final String TAG = StringDecoder.decode("");

    @Override
    public AdLoader createLoader(Context context, final AdSource source, final PositionConfigBean.PositionConfigItem positionConfigItem, final AdListener listener, AdCallback callback, String unitId) {
        String sourceType = "";

        if (source != null) {
            sourceType = source.getSourceType();
        }

        int adType = -1;

        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }

        String tag = StringDecoder.decode("") + unitId + StringDecoder.decode("");

        Logger.debug(tag, StringDecoder.decode("") + sourceType + StringDecoder.decode("") + adType);

        if (!sourceType.equalsIgnoreCase(StringDecoder.decode(""))) {
            Logger.error(tag, StringDecoder.decode("") + sourceType + StringDecoder.decode(""));
            return null;
        }

        // A null from the factory is passed straight back. Callers therefore get null both for a
        // rejected source type and for a factory miss, and only the log tells them apart.
        AdLoader adLoader = AdLoaderFactory5.createLoader(context, source, positionConfigItem, listener, callback, unitId);

        if (adLoader != null) {
            Logger.debug(tag, StringDecoder.decode("") + adLoader.getClass().getSimpleName());
        } else {
            Logger.warn(tag, StringDecoder.decode("") + adType + StringDecoder.decode(""));
        }

        return adLoader;
    }
}
