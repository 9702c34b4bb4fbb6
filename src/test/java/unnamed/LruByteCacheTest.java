/*
 * Checks LruByteCache eviction. Entries are keyed by JGit Pack and position, the size limit comes
 * from WindowCacheConfig, and once the limit is passed the least recently used entry is expected
 * to go first.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.eclipse.jgit.internal.storage.file.Pack;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.storage.file.WindowCacheConfig;
import org.junit.Test;

public class LruByteCacheTest {
    @Test
    public void evictsTheLeastRecentlyUsedEntry() {
        WindowCacheConfig config = new WindowCacheConfig();
        config.setDeltaBaseCacheLimit(100);
        LruByteCache.updateCacheSize(config);
        LruByteCache cache = new LruByteCache();
        Pack pack = new Pack(new Config(), new File("objects.pack"), null);
        byte[] one = new byte[40];
        byte[] two = new byte[40];

        cache.put(pack, 1, one, 0);
        cache.put(pack, 2, two, 0);
        assertArrayEquals(one, cache.get(pack, 1).bytes);
        // After the get, entry 1 is newer than entry 2. Adding entry 3 brings 40+40+40=120 bytes,
        // past the 100 limit, so entry 2 is expected to be evicted while 1 stays.
        cache.put(pack, 3, new byte[40], 0);

        assertNull(cache.get(pack, 2));
        assertArrayEquals(one, cache.get(pack, 1).bytes);
        assertNull(cache.get(new Pack(new Config(), new File("other.pack"), null), 1));
        // 101 bytes alone exceed the 100 limit, so this entry is expected not to be kept at all.
        cache.put(pack, 4, new byte[101], 0);
        assertNull(cache.get(pack, 4));
    }
}
