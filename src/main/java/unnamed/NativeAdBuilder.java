/*
 * Fluent holder for a native ad's data, slot id and interaction listener. Its fields are
 * package-private, so code in the same package reads them directly.
 */
package unnamed;

/** meteor 原生广告的参数：广告数据、广告位与交互回调 */
public class NativeAdBuilder {
    VideoConfig videoConfig;
    String slotId;
    InteractionListener adListener;

    public NativeAdBuilder setVideoConfig(VideoConfig videoConfig) {
        this.videoConfig = videoConfig;
        return this;
    }

    public NativeAdBuilder setSlotId(String slotId) {
        this.slotId = slotId;
        return this;
    }

    public NativeAdBuilder setAdListener(InteractionListener adListener) {
        this.adListener = adListener;
        return this;
    }
}
