package unnamed;

/**
 * What a meteor ad request asks for: the app (source) id on the meteor platform, the ad slot and the ad type.
 */
public class AdConfig {
    private final String appId;
    private final String slotId;
    private final int adType;
    private int placement;
    private String channel = "";
    private String scene = "";

    public AdConfig(String appId, String slotId, int adType) {
        this.appId = appId;
        this.slotId = slotId;
        this.adType = adType;
    }

    public String getAppId() {
        return appId;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getAdType() {
        return adType;
    }

    public int getPlacement() {
        return placement;
    }

    public String getChannel() {
        return channel;
    }

    public String getScene() {
        return scene;
    }
}
