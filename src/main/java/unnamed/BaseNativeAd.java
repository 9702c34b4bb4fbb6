/*
 * Holds what every native ad shares, filled by one of two constructors: the SDK one sets nativeAd
 * and adListener, and the builder one sets the video config, slot id and interaction listener,
 * leaving the other group null. handleClick and handleShow reach the AdListener only when it was
 * set, so ads made from a builder pass nothing on through them. The view, lifecycle and content
 * methods do nothing or answer null, 0 or false until a subclass overrides them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 原生广告的基类：平台 SDK 的广告（nativeAd，回调 AdListener），
 * 或 meteor 的广告（NativeAdBuilder 给出广告数据、广告位与 InteractionListener）。
 * 子类覆盖其广告提供的内容。
 */
public abstract class BaseNativeAd<T> {
    protected T nativeAd;
    protected AdListener adListener;
    protected List<String> imageUrls;
    private VideoConfig videoConfig;
    private String slotId;
    private InteractionListener interactionListener;

    public BaseNativeAd(T nativeAd, AdListener adListener) {
        this.nativeAd = nativeAd;
        this.adListener = adListener;
    }

    public BaseNativeAd(NativeAdBuilder builder) {
        this.videoConfig = builder.videoConfig;
        this.slotId = builder.slotId;
        this.interactionListener = builder.adListener;
    }

    public VideoConfig getVideoConfig() { return videoConfig; }

    public String getSlotId() { return slotId; }

    /**
     * Answers the builder's InteractionListener, not adListener, so it is null for ads made with
     * the SDK constructor.
     */
    public InteractionListener getAdListener() { return interactionListener; }

    protected void handleClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    protected void handleShow() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    public View createView(Context context, ViewGroup container) { return null; }

    public void registerView(ViewGroup adContainer, View btn) { }

    public void registerViewForInteraction2(ViewGroup adContainer, List<View> clickableViews) { }

    public void recordShow() { }

    public void onPause() { }

    public void onResume() { }

    public void onDestroy() { }

    public String getTitle() { return null; }

    public String getDescription() { return null; }

    public String getAppName() { return null; }

    public String getIconUrl() { return null; }

    /**
     * No code here sets imageUrls, so this is null unless a subclass fills the field.
     */
    public List<String> getImageUrls() { return imageUrls; }

    public String getButtonText() { return null; }

    public String getAdSource() { return null; }

    public int getAdTagResId() { return 0; }

    public boolean isDownloadType() { return false; }

    public View getVideoView() { return null; }
}
