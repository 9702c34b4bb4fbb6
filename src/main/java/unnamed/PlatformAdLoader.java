/*
 * Loads an ad through AdNetworkSdk, using the source's type and the configured ad id, keeps the
 * returned JSON and reports to the AdListener. Show draws nothing itself. It reports onAdShowed
 * when an ad was loaded and an activity was given, and onAdShowFailed otherwise. The loaded JSON
 * is also returned as the extra info.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

import adnetwork.AdNetworkSdk;

/**
 * 平台广告加载器：向平台 SDK 请求配置项广告位的广告，结果回调给 AdListener
 */
public class PlatformAdLoader extends AdLoader {
    private JSONObject ad;

    public PlatformAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener adListener, AdCallback adCallback, String positionId) {
        super(context, adSource, positionConfigItem, adListener, adCallback, positionId);
    }

    @Override
    public void loadAd() {
        AdNetworkSdk.load(adSource.getSourceType(), positionConfigItem.getAdId(), new AdNetworkSdk.LoadListener() {
            @Override
            public void onLoaded(JSONObject loaded) {
                // The ad is stored before the listener is told, so show or getExtraInfo called
                // from onAdLoaded already sees it.
                ad = loaded;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (adListener != null) {
                    adListener.onAdError(code, message);
                }
            }
        });
    }

    @Override
    public void show(Activity activity) {
        // Without a listener, show has no effect at all.
        if (adListener == null) {
            return;
        }
        if (ad == null || activity == null) {
            adListener.onAdShowFailed();
        } else {
            adListener.onAdShowed();
        }
    }

    /** 平台 SDK 不告知广告形式 */
    @Override
    public AdSourceType getAdSourceType() {
        return null;
    }

    @Override
    public JSONObject getExtraInfo() {
        // Null until a load has succeeded.
        return ad;
    }

    @Override
    public boolean isVideoSupported() {
        return false;
    }
}
