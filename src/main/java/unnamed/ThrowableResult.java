/*
 * Pairs a Throwable with a handled flag and adds the value slot that ValueHolder requires;
 * throwable and handled are fixed at construction, while value starts null and can be changed.
 */
package unnamed;

public class ThrowableResult implements ValueHolder {
    private Object value;
    public final Throwable throwable;
    public final boolean handled;

    /**
     * This constructor always marks the throwable as not handled.
     */
    public ThrowableResult(Throwable exception) {
        this.throwable = exception;
        this.handled = false;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isHandled() {
        return handled;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public ThrowableResult(Throwable exception, boolean handled) {
        this.throwable = exception;
        this.handled = handled;
    }
}
