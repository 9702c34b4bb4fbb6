package unnamed;

/** What the host hears of a meteor native ad. */
public interface NativeAdConfig extends AdListener {
}
