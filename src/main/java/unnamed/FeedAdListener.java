package unnamed;

/** The answer to a meteor feed ad request made through {@link AdProvider#loadFeedAd}. */
public interface FeedAdListener extends FeedLoadListener {
}
