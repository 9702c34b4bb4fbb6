/*
 * Holds one node's incident edges in a directed network, split into two maps: in-edges keyed to
 * the node at their source end, and out-edges keyed to the node at their target end. A self-loop
 * sits in both maps. selfLoopCount records how many edges do so, which lets the combined
 * incidentEdges view count and iterate each edge once. Only the in-edge add and remove methods
 * change that count, so a self-loop has to be added with both addOutEdge and addInEdge(edge, node,
 * true), and removed with both removal methods.
 */
package com.google.common.graph;

import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.collect.UnmodifiableIterator;
import com.google.common.math.IntMath;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class AbstractNetworkGraph<N, E> implements NetworkConnections<N, E>{
    public final Map<E, N> edgeSourceMap;
    public final Map<E, N> edgeTargetMap;
    private int selfLoopCount;

    public AbstractNetworkGraph(Map<E, N> sourceMap, Map<E, N> targetMap, int selfLoopCount) {
        this.edgeSourceMap = Preconditions.checkNotNull(sourceMap);
        this.edgeTargetMap = Preconditions.checkNotNull(targetMap);
        this.selfLoopCount = Graphs.checkNonNegative(selfLoopCount);
        // Each self-loop is counted once in each map, so the count can't exceed either map's size.
        Preconditions.checkArgument(selfLoopCount <= sourceMap.size() && selfLoopCount <= targetMap.size());
    }

    @Override
    public Set<E> incidentEdges() {
        return new AbstractSet<E>() {
            @Override
            public boolean contains(Object o) {
                return AbstractNetworkGraph.this.edgeSourceMap.containsKey(o)
                        || AbstractNetworkGraph.this.edgeTargetMap.containsKey(o);
            }

            @Override
            public UnmodifiableIterator<E> iterator() {
                // Without self-loops the two key sets are disjoint, and plain concatenation yields
                // each edge once. With any self-loop, Sets.union skips the second copy of each
                // loop edge.
                return Iterators.unmodifiableIterator((AbstractNetworkGraph.this.selfLoopCount == 0
                        ? Iterables.concat(AbstractNetworkGraph.this.edgeSourceMap.keySet(), AbstractNetworkGraph.this.edgeTargetMap.keySet())
                        : Sets.union(AbstractNetworkGraph.this.edgeSourceMap.keySet(), AbstractNetworkGraph.this.edgeTargetMap.keySet())).iterator());
            }

            @Override
            public int size() {
                // Self-loops appear in both maps, so they are subtracted once: 3 in-edges and 2
                // out-edges sharing 1 loop give 3 + (2 - 1) = 4. saturatedAdd caps the sum at
                // Integer.MAX_VALUE instead of wrapping.
                return IntMath.saturatedAdd(AbstractNetworkGraph.this.edgeSourceMap.size(),
                        AbstractNetworkGraph.this.edgeTargetMap.size() - AbstractNetworkGraph.this.selfLoopCount);
            }
        };
    }

    @Override
    public Set<N> adjacentNodes() {
        // The union is a view, so a node reached both ways is listed once.
        return Sets.union(this.predecessors(), this.successors());
    }

    @Override
    public N adjacentNode(E edge) {
        // Only out-edges resolve here; an edge missing from the target map makes checkNotNull
        // throw NullPointerException.
        return Preconditions.checkNotNull(this.edgeTargetMap.get(edge));
    }

    @Override
    public void addOutEdge(E edge, N node) {
        Preconditions.checkNotNull(edge);
        Preconditions.checkNotNull(node);
        // put returns the prior mapping, so a non-null result means the edge was already an
        // out-edge, and checkArgument then throws IllegalArgumentException.
        boolean added = this.edgeTargetMap.put(edge, node) == null;
        Preconditions.checkArgument(added);
    }

    @Override
    public Set<E> outEdges() {
        // Read-only view that reflects later adds and removes on the map.
        return Collections.unmodifiableSet(this.edgeTargetMap.keySet());
    }

    @Override
    public Set<E> inEdges() {
        return Collections.unmodifiableSet(this.edgeSourceMap.keySet());
    }

    @Override
    public N removeInEdge(E edge, boolean isSelfLoop) {
        if (isSelfLoop) {
            // The count is lowered before the removal; dropping below zero makes checkNonNegative
            // throw.
            Graphs.checkNonNegative(--this.selfLoopCount);
        }

        // Throws NullPointerException when the edge isn't an in-edge.
        return Preconditions.checkNotNull(this.edgeSourceMap.remove(edge));
    }

    @Override
    public void addInEdge(E edge, N node, boolean isSelfLoop) {
        Preconditions.checkNotNull(edge);
        Preconditions.checkNotNull(node);
        if (isSelfLoop) {
            Graphs.checkPositive(++this.selfLoopCount);
        }

        // A duplicate in-edge is rejected the same way as in addOutEdge.
        boolean added = this.edgeSourceMap.put(edge, node) == null;
        Preconditions.checkArgument(added);
    }

    @Override
    public N removeOutEdge(E edge) {
        return Preconditions.checkNotNull(this.edgeTargetMap.remove(edge));
    }

}
