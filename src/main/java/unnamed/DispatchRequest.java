package unnamed;

/** Work to be dispatched, carried out with the dispatcher's settings. */
public interface DispatchRequest {
    void dispatch(DispatchSettings.Config settings);
}
