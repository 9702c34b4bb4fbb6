/*
 * Collects one meteor ad request's report fields through setters and exposes them through getters,
 * several under other names: getName and getPosition both give the slot id, getSource the app id,
 * getStatus the play state and getDetail the stored response.
 */
package unnamed;

import java.util.UUID;

/**
 * What a meteor ad's reports tell of one ad request and its show.
 */
public class AdStats {
    /**
     * A fresh random UUID per instance; getKey and getRequestId both return it, so each AdStats
     * counts as its own request.
     */
    private final String key = UUID.randomUUID().toString();
    private String appId;
    private String slotId;
    private int adType;
    private int placement;
    private String channel;
    private String scene;
    private String creativeId;
    private VideoConfig response;
    private double floorPrice;
    private double ceilingPrice;
    private long startTime;
    private long endTime;
    private long playDuration;
    private int progress;
    private int playState;
    private int orientation;
    private int playMode;
    private int latency;
    private double slot;
    private int count;
    private int fillType;
    private int errorCode;

    /** The slot the ad was requested for. */
    public String getName() {
        return slotId;
    }

    /** This request's own key. */
    public String getKey() {
        return key;
    }

    public String getRequestId() {
        return key;
    }

    public String getPosition() {
        return slotId;
    }

    /**
     * The numeric ad type as decimal text, e.g. 3 becomes "3".
     */
    public String getType() {
        return String.valueOf(adType);
    }

    public String getSource() {
        return appId;
    }

    /**
     * Returns the VideoConfig given to setResponse, seen as an AdDetail; null until it is set.
     */
    public AdDetail getDetail() {
        return response;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    /**
     * Gives 0 when no response is set or the response has no video, so callers need no null
     * checks; otherwise the video's own duration.
     */
    public long getVideoDuration() {
        return response != null && response.getVideo() != null ? response.getVideo().getVideoDuration() : 0;
    }

    public int getStatus() {
        return playState;
    }

    public int getLatency() {
        return latency;
    }

    public double getSlot() {
        return slot;
    }

    /**
     * The int placement widened to double, e.g. 2 becomes 2.0.
     */
    public double getPlacement() {
        return placement;
    }

    public String getScene() {
        return scene;
    }

    public int getCount() {
        return count;
    }

    public int getFillType() {
        return fillType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setPlacement(int placement) {
        this.placement = placement;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    /**
     * This response feeds both getDetail and getVideoDuration.
     */
    public void setResponse(VideoConfig response) {
        this.response = response;
    }

    public void setFloorPrice(double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setCeilingPrice(double ceilingPrice) {
        this.ceilingPrice = ceilingPrice;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Read back through getStatus.
     */
    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }
}
