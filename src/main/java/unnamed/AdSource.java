/*
 * Base for an ad platform: a subclass starts its SDK through one of the init overloads and reports
 * the outcome with initSucceed or initFailed, which isReady then reflects.
 */
package unnamed;

import android.content.Context;

/**
 * 一个广告平台：启动其 SDK 并记录是否就绪
 */
public abstract class AdSource {
    /**
     * Starts false; volatile so an outcome reported from a callback thread is visible everywhere.
     */
    private volatile boolean ready;
    /**
     * True until personalEnable(false) is called.
     */
    protected boolean personalEnabled = true;

    public abstract String getSourceType();

    public abstract void init(Context context, AdRequest adRequest, InitCallback initCallback);

    public abstract void init(Context context, AdRequest adRequest);

    public boolean isReady() {
        return ready;
    }

    /** 启动结果是否异步回调（是则不在统一初始化中启动） */
    public boolean isSupportAsynCallback() {
        return false;
    }

    public void personalEnable(boolean enable) {
        personalEnabled = enable;
    }

    protected void initSucceed() {
        ready = true;
    }

    protected void initFailed() {
        ready = false;
    }
}
