package unnamed;

/** A meteor splash ad's listener, which also holds the ad it shows and that ad's slot. */
public interface SplashAdListener extends InteractionListener {
    /** Whether the ad may still be shown. */
    boolean isAdValid();

    VideoConfig getVideoConfig();

    String getSlotId();
}
