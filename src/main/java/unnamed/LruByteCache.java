/*
 * Caches byte arrays per pack and key in a direct-mapped table of 1024 slots, so two keys with the
 * same slot evict each other. Slots are also linked in a use-ordered list, with head as the least
 * recently used, which trimToMaxSize evicts from until the total fits maxSize. maxSize is taken
 * from the static cacheSize when the cache is built, and values sit behind soft references, so the
 * garbage collector may clear them.
 */
package unnamed;

import java.lang.ref.SoftReference;

import org.eclipse.jgit.internal.storage.file.Pack;
import org.eclipse.jgit.storage.file.WindowCacheConfig;

public class LruByteCache {

  /**
   * Shared placeholder reference whose get() returns null, so a released node reads as a miss.
   */
  public static final SoftReference<CachedBytes> EMPTY = new SoftReference<>(null);

  private static final int TABLE_SIZE = 1024;
  private static volatile int cacheSize;

  static {
    updateCacheSize(new WindowCacheConfig());
  }

  private final int maxSize;
  private final Node[] nodes;

  private int size;
  private Node head;
  private Node tail;

  public LruByteCache() {
    maxSize = cacheSize;
    this.nodes = new Node[TABLE_SIZE];
  }

  /**
   * Clears the node's contents but leaves it in its slot and in the list.
   */
  private void release(Node node) {
    size -= node.size;
    node.cacheKey = null;
    node.value = EMPTY;
    node.size = 0;
  }

  private void appendToTail(Node node) {
    unlink(node);
    node.next = null;
    node.prev = tail;
    if (tail != null) {
      tail.next = node;
    } else {
      head = node;
    }
    tail = node;
  }

  public static void updateCacheSize(WindowCacheConfig config) {
    cacheSize = config.getDeltaBaseCacheLimit();
  }

  private void unlink(Node node) {
    Node next = node.next;
    Node prev = node.prev;
    if (next != null) {
      next.prev = prev;
    } else if (tail == node) {
      tail = prev;
    }
    if (prev != null) {
      prev.next = next;
    } else if (head == node) {
      head = next;
    }
  }

  /**
   * The head node may already be released; its size is then 0 and eviction simply moves on.
   */
  private void trimToMaxSize() {
    while (size > maxSize) {
      Node node = head;
      if (node == null) {
        break;
      }
      Node next = node.next;
      release(node);
      node.next = null;
      node.prev = null;
      if (next == null) {
        tail = null;
      } else {
        next.prev = null;
      }
      head = next;
    }
  }

  public CachedBytes get(Pack cacheKey, long key) {
    Node node = nodes[indexFor(key)];
    if (node == null) {
      return null;
    }

    // Packs are compared by identity, so an equal but distinct Pack misses.
    if ((node.cacheKey != cacheKey) || (node.key != key)) {
      return null;
    }

    CachedBytes value = node.value.get();
    if (value == null) {
      return null;
    }

    appendToTail(node);
    return value;
  }

  public void put(Pack cacheKey, long key, byte[] bytes, int objectType) {
    // An entry larger than the whole budget is rejected without touching the cache.
    if (bytes.length > maxSize) {
      return;
    }
    Node node = nodes[indexFor(key)];
    if (node == null) {
      node = new Node();
      nodes[indexFor(key)] = node;
    } else {
      release(node);
    }
    // The new size is counted before trimming, so room is made by evicting from the head.
    this.size += bytes.length;
    trimToMaxSize();

    node.cacheKey = cacheKey;
    node.key = key;
    node.size = bytes.length;
    node.value = new SoftReference<>(new CachedBytes(bytes, objectType));
    appendToTail(node);
  }

  private static int indexFor(long address) {
    // Keeps the low 10 bits of the key, 0 to 1023, matching TABLE_SIZE; key 1025 maps to slot 1.
    return (((int) address) << 22) >>> 22;
  }

  public static class CachedBytes {
    public final byte[] bytes;
    public final int type;

    public CachedBytes(byte[] bytes, int type) {
      this.bytes = bytes;
      this.type = type;
    }
  }

  public static class Node {
    public Pack cacheKey;
    public long key;
    public int size;
    public Node next;
    public Node prev;
    public SoftReference<CachedBytes> value = LruByteCache.EMPTY;
  }
}
