/*
 * Stores four similar blobs in an in-memory repository, runs a DeltaSearchWindow over indexes 0 to
 * 4 after taking the upper slice it offers, and runs a second window over that slice. It then
 * checks which objects became deltas of which, and that the progress reported through
 * AdProgressListener adds up to the objects' total weight.
 */
package org.eclipse.jgit.internal.storage.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.eclipse.jgit.internal.storage.dfs.DfsRepositoryDescription;
import org.eclipse.jgit.internal.storage.dfs.InMemoryRepository;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.storage.pack.PackConfig;
import org.junit.Test;

import unnamed.AdProgressListener;

public class DeltaSearchWindowTest {
    private int progress;

    @Test
    public void findsDeltasInEachSliceOfTheRange() throws Exception {
        InMemoryRepository repo = new InMemoryRepository(new DfsRepositoryDescription("deltas"));
        String text = "line of a file that changes only a little\n".repeat(50);
        String[] blobs = {text, text + "one more line\n", text.replace("file", "text"), text + "tail"};
        ObjectToPack[] objects = new ObjectToPack[blobs.length];
        try (ObjectInserter inserter = repo.newObjectInserter()) {
            for (int i = 0; i < blobs.length; i++) {
                byte[] data = blobs[i].getBytes(StandardCharsets.UTF_8);
                objects[i] = new ObjectToPack(inserter.insert(Constants.OBJ_BLOB, data), Constants.OBJ_BLOB);
                objects[i].setWeight(data.length);
                // Weight is the blob's byte length; the path hash groups indexes 0 and 1 under 1
                // and indexes 2 and 3 under 2.
                objects[i].setPathHash(i < 2 ? 1 : 2);
            }
            inserter.flush();
        }
        AdProgressListener listener = new AdProgressListener() {
            public void start(int p) {}
            // Only update amounts are summed, to compare against the weights at the end.
            public void update(int p) { progress += p; }
            public boolean isCancelled() { return false; }
            public void onFinish() {}
            public void onError(String error, int p) {}
        };
        PackConfig config = new PackConfig(repo);

        try (ObjectReader reader = repo.newObjectReader()) {
            // Window size 1 over indexes 0 to 4; nextRange offers 2 to 4, and tryNarrow accepts it
            // only before writeDeltas has run.
            DeltaSearchWindow first = new DeltaSearchWindow(config, new DeltaCache(config), reader, listener, 1, objects, 0, 4);
            DeltaTask.Slice rest = first.nextRange();
            assertEquals(2, rest.beginIndex);
            assertEquals(4, rest.endIndex);
            assertTrue(first.tryNarrow(rest));
            first.writeDeltas();
            assertFalse(first.tryNarrow(rest));
            new DeltaSearchWindow(config, new DeltaCache(config), reader, listener, 1, objects, rest.beginIndex, rest.endIndex).writeDeltas();
        }

        assertNull(objects[0].getDeltaBase());
        // Each pair's first object stays whole and the second becomes its delta: 1 on 0, at depth
        // 1 with its delta data cached, and 3 on 2.
        assertSame(objects[0], objects[1].getDeltaBase());
        assertEquals(1, objects[1].getDeltaDepth());
        assertNotNull(objects[1].popCachedDelta());
        assertNull(objects[2].getDeltaBase());
        assertSame(objects[2], objects[3].getDeltaBase());
        int total = 0;
        for (ObjectToPack o : objects) {
            total += o.getWeight();
        }
        assertEquals(total, progress);
    }
}
