package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app's ids: the taid (the UTDID of {@link DeviceIdHelper}) and the media ids (the app's ids on the ad
 * platforms: the SDK's app id and the host's meteor source id).
 */
public final class MediaIdManager {
    private static final MediaIdManager INSTANCE = new MediaIdManager();

    private final Set<String> mediaIds = Collections.synchronizedSet(new LinkedHashSet<>());

    public interface Callback {
        void onLoaded(boolean isSuccess);
    }

    private MediaIdManager() {
    }

    public static MediaIdManager getInstance() {
        return INSTANCE;
    }

    public String getTaid() {
        DeviceIdHelper helper = DeviceIdHelper.getInstance();
        if (helper.getAppContext() == null && AppContext.getContext() != null) {
            helper.attachContext(AppContext.getContext());
        }
        return helper.getAppContext() == null ? "" : helper.getUtdid();
    }

    public void loadMediaIds(Context context, Callback callback) {
        mediaIds.clear();
        add(Sdk.getAppId());
        if (AppEnv.getInitParams() != null) {
            add(AppEnv.getInitParams().getSourceId());
        }
        callback.onLoaded(!mediaIds.isEmpty());
    }

    private void add(String id) {
        if (!TextUtils.isEmpty(id)) {
            mediaIds.add(id);
        }
    }

    public Set<String> getMediaIds() {
        synchronized (mediaIds) {
            return new LinkedHashSet<>(mediaIds);
        }
    }
}
