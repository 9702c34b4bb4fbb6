package unnamed;

/** Holds one value. */
public interface ValueHolder {
    Object getValue();

    void setValue(Object value);
}
