/*
 * An ad source that needs no outside SDK: both init calls report success at once.
 */
package unnamed;

import android.content.Context;

/**
 * 框架自带的广告源：无需外部 SDK，启动即就绪
 */
public class DefaultAdSource extends AdSource {

    @Override
    public String getSourceType() {
        return "default";
    }

    @Override
    public void init(Context context, AdRequest adRequest, InitCallback initCallback) {
        // initSucceed runs before the callback answers true with no error; a null callback, as the
        // two-argument init passes, is skipped.
        initSucceed();
        if (initCallback != null) {
            initCallback.onResult(true, null);
        }
    }

    @Override
    public void init(Context context, AdRequest adRequest) {
        init(context, adRequest, null);
    }
}
