/*
 * Writes three refs into one reftable ref block, reads the block back with BlockReader and checks
 * that the names and object ids come back in the order they were added. It then checks that a
 * block too small for a single ref is rejected. The writer holds the added entries and emits them
 * in writeBlock, and the reader must be pointed at the offset where the block begins in the
 * stream.
 */
package org.eclipse.jgit.internal.storage.reftable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import org.eclipse.jgit.internal.storage.io.BlockSource;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectIdRef;
import org.eclipse.jgit.lib.Ref;
import org.junit.Test;

public class RefBlockWriterTest {
    private static final byte REF = 'r';

    @Test
    public void writtenRefBlockReadsBack() throws Exception {
        ObjectId main = ObjectId.fromString("1111111111111111111111111111111111111111");
        ObjectId tag = ObjectId.fromString("2222222222222222222222222222222222222222");
        // addEntry returns true while each entry still fits within the 4096-byte limit; the refs
        // are added in sorted name order.
        RefBlockWriter writer = new RefBlockWriter(REF, REF, 4096, 16);
        assertTrue(writer.addEntry(new RefBlockWriter.RefEntry(new ObjectIdRef.PeeledNonTag(Ref.Storage.PACKED, "refs/heads/main", main), 0)));
        assertTrue(writer.addEntry(new RefBlockWriter.RefEntry(new ObjectIdRef.PeeledNonTag(Ref.Storage.PACKED, "refs/heads/topic", main), 0)));
        assertTrue(writer.addEntry(new RefBlockWriter.RefEntry(new ObjectIdRef.PeeledNonTag(Ref.Storage.PACKED, "refs/tags/v1", tag), 0)));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Twenty-four bytes are written ahead of the block, so the reader is told below to start
        // at offset 24.
        bytes.write(new byte[24]);
        writer.writeBlock(new ReftableOutputStream(bytes, 4096, false));
        BlockReader reader = new BlockReader();
        reader.readBlock(BlockSource.from(bytes.toByteArray()), 24, 4096);

        String[] names = {"refs/heads/main", "refs/heads/topic", "refs/tags/v1"};
        ObjectId[] ids = {main, main, tag};
        for (int i = 0; i < names.length; i++) {
            assertTrue(reader.next());
            reader.parseKey();
            assertEquals(names[i], reader.name());
            assertEquals(ids[i], reader.readRef(0).getObjectId());
        }
        assertFalse(reader.next());

        // A 30-byte limit cannot hold the first ref: its 15-byte name plus a 20-byte id already
        // come to 35.
        RefBlockWriter tiny = new RefBlockWriter(REF, REF, 30, 16);
        assertThrows(BlockSizeTooSmallException.class, () -> tiny.addEntryOrThrow(
                new RefBlockWriter.RefEntry(new ObjectIdRef.PeeledNonTag(Ref.Storage.PACKED, "refs/heads/main", main), 0)));
    }
}
