/*
 * Iterator base whose next method checks hasNext before calling computeNext, throwing
 * NoSuchElementException once exhausted; removal always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class BaseIterator<T> implements Iterator<T> {

    @Override
    public final T next() {
        if (hasNext()) {
            return computeNext();
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    /**
     * Reached through next only after hasNext has returned true.
     */
    public abstract T computeNext();
}
