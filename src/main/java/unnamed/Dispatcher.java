package unnamed;

/** Carries out dispatch requests on the calling thread. */
public final class Dispatcher {
    private static final Dispatcher INSTANCE = new Dispatcher();

    private Dispatcher() {
    }

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(DispatchSettings.Config settings, DispatchRequest request) {
        request.dispatch(settings);
    }
}
