/*
 * Turns a position config into running loaders. For each item, Loader.load looks up the platform's
 * source, derives a generator class from the source's class name by reflection, asks it for a
 * loader and starts that loader. The handler holds the context, listener and callback shared by
 * every loader, and keeps each created loader in order. setPositionConfig must run before
 * Loader.load, which reads the config without a null check.
 */
package com.cyridor.yun.major.adcore.core;

import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCallback;
import unnamed.AdListener;
import unnamed.AdLoaderGenerator;
import unnamed.AdSource;
import unnamed.AdSourceManager;

/**
 * 一个广告位：按其配置，经各平台的 AdLoaderGenerator（平台广告源类 xSource 旁的 xAdLoaderGenerator）
 * 创建每个配置项的加载器并加载
 */
public class XYAdHandler {
    private final Context context;
    private final AdListener adListener;
    private final AdCallback adCallback;
    /**
     * Filled by Loader.load and never cleared, so a second load appends more loaders.
     */
    private final List<AdLoader> loaders = new ArrayList<>();
    private PositionConfigBean positionConfig;

    public XYAdHandler(Context context, AdListener adListener, AdCallback adCallback) {
        this.context = context;
        this.adListener = adListener;
        this.adCallback = adCallback;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    /** 已创建并开始加载的加载器 */
    public List<AdLoader> getLoaders() {
        return loaders;
    }

    public static class Loader {
        private final XYAdHandler handler;

        public Loader(XYAdHandler handler) {
            this.handler = handler;
        }

        public void load() {
            // Items run in list order; a missing source, generator or loader skips that item.
            for (PositionConfigBean.PositionConfigItem item : handler.positionConfig.getItems()) {
                AdSource source = AdSourceManager.current().getSource(item.getAdPlatform());
                AdLoaderGenerator generator = generatorOf(source);
                AdLoader loader = generator == null ? null : generator.createLoader(handler.context, source, item,
                        handler.adListener, handler.adCallback, item.getAdId());
                if (loader != null) {
                    // The loader is stored before loadAd, so a callback fired during loadAd can
                    // already find it through getLoaders.
                    handler.loaders.add(loader);
                    loader.loadAd();
                }
            }
        }

        private static AdLoaderGenerator generatorOf(AdSource source) {
            if (source == null) {
                return null;
            }
            try {
                // For example, com.x.MeteorSource becomes com.x.MeteorAdLoaderGenerator; a name
                // not ending in Source is kept, and the cast then fails unless that class is
                // itself a generator.
                String name = source.getClass().getName().replaceAll("Source$", "AdLoaderGenerator");
                // Needs an accessible no-argument constructor; any reflection failure or wrong
                // type gives null.
                return (AdLoaderGenerator) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
        }
    }
}
