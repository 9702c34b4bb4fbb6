/*
 * Declares the calls a meteor SDK binding answers: two start-up calls taking an AdRequest2, then
 * seven ad loads, each pairing a context and a request with a listener type of its own.
 */
package unnamed;

import android.content.Context;

/** The meteor SDK's requests. */
public interface AdProvider {
    void initSdk(Context context, AdRequest2 request);

    void startSdk(Context context, AdRequest2 request);

    void loadSplash(Context context, AdConfig config, AdCallback2 listener);

    void loadNativeAd(Context context, AdConfig config, NativeAdListener listener);

    void loadBanner(Context context, AdConfig config, AdLoadListener listener);

    /**
     * Unlike the other loads, this one takes a FeedRequest rather than an AdConfig.
     */
    void loadFeed(Context context, FeedRequest config, FeedListener listener);

    void loadFeedAd(Context context, AdConfig config, FeedAdListener listener);

    void loadReward(Context context, AdConfig config, RewardAdListener listener);

    void loadInterstitial(Context context, AdConfig config, FeedLoadListener listener);
}
