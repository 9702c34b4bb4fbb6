package unnamed;

import android.content.Context;

/** The meteor SDK's feed ad request by config. */
public class FeedAdLoader2 {
    public void load(Context context, AdConfig config, FeedAdListener listener) {
        FeedAdLoader.getInstance().load(config.getSlotId(), config, listener);
    }
}
