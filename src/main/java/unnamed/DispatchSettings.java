package unnamed;

/** Settings that a dispatch is carried out with. */
public final class DispatchSettings {
    private DispatchSettings() {
    }

    /** The settings a BackgroundDispatcher hands to each request. */
    public static class Config {
    }
}
