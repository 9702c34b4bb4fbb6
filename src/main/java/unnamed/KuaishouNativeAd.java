/*
 * Adapts a Kuaishou KsNativeAd to the BaseNativeAd interface, and most getters read straight from
 * the wrapped ad. Click and impression events from the SDK are forwarded to the base class's
 * handleClick and handleShow once views are registered. registerView falls back to the list-based
 * registration only when reflection finds no matching declared method on BaseNativeAd. Image URLs
 * are collected lazily and cached in the inherited imageUrls field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.cyridor.yun.major.adunit.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

public class KuaishouNativeAd extends BaseNativeAd<KsNativeAd> {

    public KuaishouNativeAd(KsNativeAd ksNativeAd, AdListener adListener) {
        super(ksNativeAd, adListener);
    }

    @Override
    public String getTitle() {
        // Returns a fixed decoded string, not a value read from the wrapped ad.
        return StringDecoder.decode("");
    }

    @Override
    public void registerViewForInteraction2(@NonNull final ViewGroup adContainer, @NonNull List<View> clickableViews) {
        // Nothing is registered when the ad is missing or no clickable view is given.
        if (nativeAd != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup container = adContainer;
            // When no container is passed, the first clickable view is used if it is a ViewGroup,
            // otherwise its parent. If that view has no parent, the SDK receives a null container.
            if (container == null) {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                } else {
                    container = null;
                }
            }

            // The SDK calls back through this listener. Clicks and impressions are routed into the
            // base class so the shared AdListener is notified.
            nativeAd.registerViewForInteraction(container, clickableViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    KuaishouNativeAd.this.handleClick();
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    KuaishouNativeAd.this.handleShow();
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener listener) {
                    // Returning false leaves download-confirmation dialogs to the SDK's own
                    // handling.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

            });

        }
    }

    @Override
    public void registerView(@NonNull ViewGroup adContainer, @NonNull View btn) {

        // Registers the single view itself only when the base class does not declare the list-based method
        boolean methodExists = false;
        try {
            // getDeclaredMethod finds only methods declared directly on BaseNativeAd, not
            // inherited ones. If a method with the decoded name and a (ViewGroup, List) signature
            // exists, nothing is registered here.
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            methodExists = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // Wraps the single button in a one-element list so the list-based path can be reused.
        if (!methodExists) {
            Logger.log(null, StringDecoder.decode(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(btn);
            registerViewForInteraction2(adContainer, clickViews);
        }
    }

    @Override
    public String getButtonText() {
        String text = nativeAd.getActionDescription();
        if (TextUtils.isEmpty(text)) {
            // Falls back to a decoded default label when the SDK gives a null or empty action
            // text.
            return StringDecoder.decode("");
        }
        return text;
    }

    @Override
    public boolean isDownloadType() {
        // True only when the SDK's interaction type equals 1.
        return nativeAd.getInteractionType() == 1;
    }

    @Override
    public int getAdTagResId() {
        return R.drawable.xysdk_kuaishow_ks_ad_tag;
    }

    @Override
    public String getIconUrl() {
        return nativeAd.getAppIconUrl();
    }

    public KsNativeAd getKsNativeAd() {
        return nativeAd;
    }

    @Override
    public View getVideoView() {

        KSAdVideoPlayConfigImpl adVideoPlayConfig = new KSAdVideoPlayConfigImpl();
        // The video view starts muted. The SDK's view is built with the application context from
        // AppEnv.
        adVideoPlayConfig.setVideoSoundEnable(false);

        return nativeAd.getVideoView(AppEnv.getContext(), adVideoPlayConfig);
    }

    @Override
    public void recordShow() {

    }

    @Override
    public String getAppName() {
        return nativeAd.getAppName();
    }

    @Override
    public String getDescription() {
        return nativeAd.getAdDescription();
    }

    @Override
    public List<String> getImageUrls() {

        // Built once on first call and returned as the same list afterward. If the SDK gives no
        // image list, an empty list is cached.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<KsImage> ksImages = nativeAd.getImageList();

            if (ksImages != null) {
                for (KsImage ksImage : ksImages) {
                    imageUrls.add(ksImage.getImageUrl());
                }
            }
        }
        return imageUrls;
    }

    @Override
    public String getAdSource() {
        return nativeAd.getAdSource();
    }
}
