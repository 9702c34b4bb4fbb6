/*
 * Holds the host's start-up settings: a fixed source id and timeout, plus an app id and app key
 * for each of eighteen numbered platform slots, filled in by chained setPlatform calls and read
 * back through one getter per slot.
 */
package unnamed;

/**
 * 宿主的启动参数：各广告平台的 app id / app key（平台按序号 1…18），meteor 的 source id 与超时（毫秒）
 */
public class AdRequest {
    /**
     * Slot n lives at index n-1; a slot never set stays null, so its getters return null.
     */
    private final String[] appIds = new String[18];
    private final String[] appKeys = new String[18];
    private final String sourceId;
    private final long timeout;

    public AdRequest(String sourceId, long timeout) {
        this.sourceId = sourceId;
        this.timeout = timeout;
    }

    /** platform: 1…18 */
    public AdRequest setPlatform(int platform, String appId, String appKey) {
        appIds[platform - 1] = appId;
        appKeys[platform - 1] = appKey;
        return this;
    }

    public String getSourceId() { return sourceId; }

    public long getTimeout() { return timeout; }

    /**
     * App keys have getters only for platforms 4, 6, 9, 12 and 13; a key stored for any other slot
     * is not read back through this class.
     */
    public String getFirstPlatformAppId() { return appIds[0]; }
    public String getSecondPlatformAppId() { return appIds[1]; }
    public String getThirdPlatformAppId() { return appIds[2]; }
    public String getFourthPlatformAppId() { return appIds[3]; }
    public String getFourthPlatformAppKey() { return appKeys[3]; }
    public String getFifthPlatformAppId() { return appIds[4]; }
    public String getSixthPlatformAppId() { return appIds[5]; }
    public String getSixthPlatformAppKey() { return appKeys[5]; }
    public String getSeventhPlatformAppId() { return appIds[6]; }
    public String getEighthPlatformAppId() { return appIds[7]; }
    public String getNinthPlatformAppId() { return appIds[8]; }
    public String getNinthPlatformAppKey() { return appKeys[8]; }
    public String getTenthPlatformAppId() { return appIds[9]; }
    public String getEleventhPlatformAppId() { return appIds[10]; }
    public String getTwelfthPlatformAppId() { return appIds[11]; }
    public String getTwelfthPlatformAppKey() { return appKeys[11]; }
    public String getThirteenthPlatformAppId() { return appIds[12]; }
    public String getThirteenthPlatformAppKey() { return appKeys[12]; }
    public String getFourteenthPlatformAppId() { return appIds[13]; }
    public String getFifteenthPlatformAppId() { return appIds[14]; }
    public String getSixteenthPlatformAppId() { return appIds[15]; }
    public String getSeventeenthPlatformAppId() { return appIds[16]; }
    public String getEighteenthPlatformAppId() { return appIds[17]; }
}
