/*
 * Checks that PackNode.create(2) builds a three-node circular list, that splice moves one node to
 * follow another, and that setting an object on a node drops its byte buffer.
 */
package org.eclipse.jgit.internal.storage.pack;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;
import org.junit.Test;

public class PackNodeTest {
    @Test
    public void ringSplicesNodesAndClearsDataOnReuse() {
        PackNode a = PackNode.create(2);
        PackNode b = a.next;
        PackNode c = b.next;
        assertSame(a, c.next);
        assertSame(c, a.prev);

        // Moving c directly after a turns the ring a, b, c into a, c, b, and the prev links
        // follow, so a.prev becomes b.
        a.splice(c);
        assertSame(c, a.next);
        assertSame(b, c.next);
        assertSame(a, b.next);
        assertSame(b, a.prev);

        assertTrue(a.isEmpty());
        a.bytes = new byte[1];
        a.setObject(new ObjectToPack(ObjectId.zeroId(), Constants.OBJ_BLOB));
        assertNull(a.bytes);
        assertTrue(a.getType() == Constants.OBJ_BLOB && !a.isEmpty());
    }
}
