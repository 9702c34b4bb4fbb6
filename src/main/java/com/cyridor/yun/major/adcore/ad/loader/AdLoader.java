/*
 * Base for loaders that each serve one position item. A generator builds one from the context,
 * platform source, item, listener, callback and position id. XYAdHandler.Loader.load then calls
 * loadAd, and the host later calls show. Subclasses report their ad form, extra info and video
 * support, and may override the lifecycle hooks.
 */
package com.cyridor.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

import unnamed.AdCallback;
import unnamed.AdListener;
import unnamed.AdSource;

/**
 * 一个广告位配置项的加载器：向其平台请求广告，结果回调给 adListener
 */
public abstract class AdLoader {
    protected final Context context;
    protected final AdSource adSource;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    protected final AdListener adListener;
    protected final AdCallback adCallback;
    protected final String positionId;
    protected final int adType;

    public AdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener adListener, AdCallback adCallback, String positionId) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.adCallback = adCallback;
        this.positionId = positionId;
        // The ad type comes from the item; a null item gives -1.
        this.adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
    }

    public abstract void loadAd();

    public abstract void show(Activity activity);

    public abstract AdSourceType getAdSourceType();

    public abstract JSONObject getExtraInfo();

    public abstract boolean isVideoSupported();

    /**
     * The lifecycle hooks do nothing unless a subclass overrides them.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
