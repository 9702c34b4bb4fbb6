package unnamed;

/** A host listener that hears why an ad failed to show. */
public interface ErrorAdListener extends AdListener {
    void onAdShowError(AdError error);
}
