/*
 * Keeps nodes in a circular doubly linked ring, each optionally bound to an object to pack along
 * with its cached bytes and delta index. The getters read through to that object, so they need
 * isEmpty to be false.
 */
package org.eclipse.jgit.internal.storage.pack;

public final class PackNode {

    public PackNode next;
    public PackNode prev;

    public byte[] bytes;
    public DeltaIndex index;
    public ObjectToPack objectToPack;

    // Builds a circular doubly linked list of size + 1 nodes and returns its head.
    public static PackNode create(int size) {
        PackNode first = new PackNode();
        PackNode current = first;
        int i = 0;
        while (i < size) {
            PackNode node = new PackNode();
            node.prev = current;
            current.next = node;
            i++;
            current = node;
        }
        current.next = first;
        first.prev = current;
        return first;
    }

    public final int getDeltaDepth() {
        return objectToPack.getDeltaDepth();
    }

    // Unlinks the given node and reinserts it directly after this one.
    public final void splice(PackNode anotherNode) {
        PackNode prevAnotherNode = anotherNode.prev;
        prevAnotherNode.next = anotherNode.next;
        anotherNode.next.prev = prevAnotherNode;

        // Example: in ring A,B,C, A.splice(C) first unlinks C, leaving A,B, then places C after A,
        // giving A,C,B.
        anotherNode.next = next;
        anotherNode.prev = this;
        next.prev = anotherNode;
        next = anotherNode;
    }

    public final int getType() {
        return objectToPack.getType();
    }

    public final void setObject(ObjectToPack object) {
        objectToPack = object;
        // Clears the cached bytes and index on every rebind, so they are never paired with the new
        // object.
        index = null;
        bytes = null;
    }

    public final boolean isEmpty() {
        return objectToPack == null;
    }

    public final int getWeight() {
        return objectToPack.getWeight();
    }
}
