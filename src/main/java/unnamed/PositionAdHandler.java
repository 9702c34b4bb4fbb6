/*
 * Ad request tied to one position. When a handler is present, load schedules a task that hands the
 * position config to that handler and then runs a new XYAdHandler.Loader on it. The other
 * lifecycle hooks do nothing, and isReady always reports true.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

public class PositionAdHandler extends AbstractAdRequest {

    private PositionConfigBean positionConfig;
    private String adPositionId;

    public PositionAdHandler(AdRequestContext requestContext, XYAdHandler xyAdHandler, PositionConfigBean positionConfig, String adPositionId) {
        super(requestContext, xyAdHandler, 2);
        this.positionConfig = positionConfig;
        this.adPositionId = adPositionId;
    }

    /** Applies the position config and starts loading. */
    private void startLoading() {
        // The config is applied to the handler before the Loader is built on that same handler.
        adHandler.setPositionConfig(positionConfig);
        new XYAdHandler.Loader(adHandler).load();
    }

    private void scheduleLoad() {
        TaskScheduler.schedule(() -> startLoading(), true);
    }

    @Override
    public String getAdPositionId() { return adPositionId; }

    @Override
    public void stop() { }

    @Override
    public void reset() { }

    @Override
    public void release() { }

    @Override
    public boolean isReady() { return true; }

    @Override
    public void onAdLoaded(AdLoader loader) { }

    @Override
    public void load() {
        // With no handler, nothing is scheduled and load returns without error.
        if(adHandler != null) {
            scheduleLoad();
        }
    }

}
