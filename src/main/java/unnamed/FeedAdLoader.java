package unnamed;

import android.content.Context;

/**
 * The meteor SDK's start, and its feed ad requests.
 */
public class FeedAdLoader {
    private static final FeedAdLoader INSTANCE = new FeedAdLoader();
    /** Code of a failed start: the SDK is not ready. */
    public static final int CODE_NOT_STARTED = 2000;
    private volatile AdRequest2 started;

    public static FeedAdLoader getInstance() {
        return INSTANCE;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Starts the meteor SDK for the request's app (source) id. */
    public static void start(Context context, AdRequest2 request, LoadListener listener) {
        AdSdkBridge.initialize(context, request,
                sourceId -> {
                    INSTANCE.started = request;
                    listener.onSuccess();
                },
                e -> listener.onFail(CODE_NOT_STARTED, ErrorCodeMapper.getCode(e)));
    }

    /** The app (source) id the SDK was started with, "" before its start. */
    public String getSourceId() {
        return started != null ? started.getSourceId() : "";
    }

    /** The request timeout in ms the SDK was started with, 0 before its start. */
    public long getTimeout() {
        return started != null ? started.getTimeout() : 0;
    }

    /** Requests an ad of the config for the slot and answers with its view. */
    public void load(String slotId, AdConfig config, FeedLoadListener listener) {
        AdSdkBridge.load(AppContext.getContext(), config,
                ad -> {
                    FeedAdView view = new FeedAdView(ad, slotId);
                    listener.onAdCreated(view);
                    listener.onAdLoaded(view);
                },
                e -> listener.onFail(ErrorCodeMapper.getCode(e), ErrorCodeMapper.getMessage(e)));
    }

    public static class Builder {
        private String sourceId;
        private long timeout;

        public Builder setSourceId(String sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public AdRequest2 build() {
            return new AdRequest2(sourceId, timeout);
        }
    }
}
