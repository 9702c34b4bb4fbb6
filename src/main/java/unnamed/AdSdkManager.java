/*
 * Eagerly built singleton holding one flag, delayInit, which is false until setDelayInit changes
 * it.
 */
package unnamed;

/** 广告 SDK 的全局设置：宿主可推迟各平台的启动 */
public class AdSdkManager {
    private static final AdSdkManager instance = new AdSdkManager();
    /**
     * Volatile, so a write on one thread is seen by readers on others.
     */
    private volatile boolean delayInit;

    public static AdSdkManager getInstance() {
        return instance;
    }

    public boolean isDelayInit() {
        return delayInit;
    }

    public void setDelayInit(boolean delayInit) {
        this.delayInit = delayInit;
    }
}
