/*
 * Abstract base for one ad position request that holds the request context, the handler and an
 * integer request type for subclasses. Each subclass supplies the position id, loading, the
 * readiness check, the loaded callback, and stop, reset and release.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

/** 一次广告位请求：由其 XYAdHandler 加载 */
public abstract class AbstractAdRequest {
    protected final AdRequestContext requestContext;
    protected final XYAdHandler adHandler;
    protected final int requestType;

    public AbstractAdRequest(AdRequestContext requestContext, XYAdHandler adHandler, int requestType) {
        this.requestContext = requestContext;
        this.adHandler = adHandler;
        this.requestType = requestType;
    }

    public abstract String getAdPositionId();

    public abstract void stop();

    public abstract void reset();

    public abstract void release();

    public abstract boolean isReady();

    public abstract void onAdLoaded(AdLoader loader);

    public abstract void load();
}
