package unnamed;

import android.content.Context;

import com.cyridor.yun.meteor.page.MeteorAdActivity;

/** The meteor SDK's reward video ad: loads, then shows in the reward screen. */
public class RewardAdLoader extends AdLoader2<VideoAdListener, RewardAdLoader> implements BaseAd<VideoAdListener> {

    public void load(Context context, AdConfig config, RewardAdListener listener) {
        loadAd(context, config, listener);
    }

    @Override
    public Class<?> getActivityClass() {
        return MeteorAdActivity.Reward.class;
    }

    @Override
    public void bindConfig(VideoAdListener listener) {
        setListener(listener);
    }
}
