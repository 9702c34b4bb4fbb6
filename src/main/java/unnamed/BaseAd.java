package unnamed;

/** A meteor ad that tells its listener of type L what happens to it. */
public interface BaseAd<L> {
    void bindConfig(L listener);
}
