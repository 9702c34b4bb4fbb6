package unnamed;

/** The answer to a meteor ad request that gives an ad view. */
public interface FeedLoadListener {
    void onFail(int error, String message);

    void onAdLoaded(FeedAdView ad);

    void onAdCreated(FeedAdView ad);
}
