package unnamed;

import android.content.Context;

import com.cyridor.yun.meteor.page.MeteorAdActivity;

/** The meteor SDK's full-screen video ad: loads, then shows in the full-screen video screen. */
public class FullVideoAdLoader extends AdLoader2<VideoAdListener, FullVideoAdLoader> implements BaseAd<VideoAdListener> {

    public void load(Context context, AdConfig config, AdLoadCallback<FullVideoAdLoader> listener) {
        loadAd(context, config, listener);
    }

    @Override
    public Class<?> getActivityClass() {
        return MeteorAdActivity.FullVideo.class;
    }

    @Override
    public void bindConfig(VideoAdListener listener) {
        setListener(listener);
    }
}
