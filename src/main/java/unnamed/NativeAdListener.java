package unnamed;

/** The answer to a meteor native ad's load: loaded, then rendered (ready); or failed. */
public interface NativeAdListener extends AdLoadCallback<NativeAd> {
}
