package unnamed;

/**
 * Iterator contract that also supports cloning for independent traversal snapshots.
 */
public interface CloneableIterator<E> extends Cloneable {
  boolean hasNext();

  E next();

  CloneableIterator<E> clone() throws CloneNotSupportedException;
}
