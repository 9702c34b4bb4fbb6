/*
 * Callback interfaces for one request: a typed response on success, an Exception on failure.
 */
package unnamed;

/** The answers of a request. */
public final class RequestCallbacks {
    private RequestCallbacks() {
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }
}
