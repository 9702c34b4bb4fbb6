/*
 * An AdSource whose init always fails. The callback variant marks the failure, then reports false
 * with a message that names the source type. The two-argument variant passes a null callback, so
 * only the failure is marked.
 */
package unnamed;

import android.content.Context;

/**
 * 没有实现类的平台的占位：启动总是失败
 */
public class UnsupportedAdSource extends AdSource {
    private final String sourceType;

    public UnsupportedAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceType() {
        return sourceType;
    }

    @Override
    public void init(Context context, AdRequest adRequest, InitCallback initCallback) {
        initFailed();
        if (initCallback != null) {
            initCallback.onResult(false, "unsupported ad source: " + sourceType);
        }
    }

    @Override
    public void init(Context context, AdRequest adRequest) {
        init(context, adRequest, null);
    }
}
