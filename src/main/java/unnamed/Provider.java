package unnamed;

/** Lazily made value: {@link #create} runs once, on the first {@link #get}, and that value is kept. */
public abstract class Provider<T> {
    private volatile T instance;

    protected abstract T create(Object... args);

    public final T get(Object... args) {
        T value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    value = create(args);
                    instance = value;
                }
            }
        }
        return value;
    }
}
