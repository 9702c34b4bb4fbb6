package unnamed;

/** The answer to a meteor banner ad request. */
public interface AdLoadListener extends FeedLoadListener {
}
