package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.graph.Graphs;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public abstract class AbstractNetworkGraph<N, E> implements EdgeConnections<N, E>{
    public final Map<E, N> edgeSourceMap;
    public final Map<E, N> edgeTargetMap;
    private int edgeCount;

    public AbstractNetworkGraph(Map<E, N> sourceMap, Map<E, N> targetMap, int initialCount) {
        this.edgeSourceMap = Checks.checkNotNull(sourceMap);
        this.edgeTargetMap = Checks.checkNotNull(targetMap);
        this.edgeCount = Graphs.huojian(initialCount);
        Checks.checkArgument(initialCount <= sourceMap.size() && initialCount <= targetMap.size());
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
            public ReadOnlyIterator<E> iterator() {
                return Iterators.L((AbstractNetworkGraph.getEdgeCount(AbstractNetworkGraph.this) == 0
                        ? SetViews.concat(AbstractNetworkGraph.this.edgeSourceMap.keySet(), AbstractNetworkGraph.this.edgeTargetMap.keySet())
                        : Sets.u(AbstractNetworkGraph.this.edgeSourceMap.keySet(), AbstractNetworkGraph.this.edgeTargetMap.keySet())).iterator());
            }

            @Override
            public int size() {
                return IntArithmetic.add(AbstractNetworkGraph.this.edgeSourceMap.size(),
                        AbstractNetworkGraph.this.edgeTargetMap.size() - AbstractNetworkGraph.getEdgeCount(AbstractNetworkGraph.this));
            }
        };
    }

    @Override
    public Set<N> adjacentNodes() {
        return Sets.u(this.predecessorNodes(), this.successorNodes());
    }

    @Override
    public N oppositeNode(E edge) {
        return Checks.checkNotNull(this.edgeTargetMap.get(edge));
    }

    @Override
    public void addOutgoingEdge(E edge, N node) {
        Checks.checkNotNull(edge);
        Checks.checkNotNull(node);
        boolean added = this.edgeTargetMap.put(edge, node) == null;
        Checks.checkArgument(added);
    }

    @Override
    public Set<E> outgoingEdges() {
        return Collections.unmodifiableSet(this.edgeTargetMap.keySet());
    }

    @Override
    public Set<E> incomingEdges() {
        return Collections.unmodifiableSet(this.edgeSourceMap.keySet());
    }

    @Override
    public N removeIncomingEdge(E edge, boolean decrement) {
        if (decrement) {
            Graphs.huojian(--this.edgeCount);
        }

        return Checks.checkNotNull(this.edgeSourceMap.remove(edge));
    }

    @Override
    public void addIncomingEdge(E edge, N node, boolean increment) {
        Checks.checkNotNull(edge);
        Checks.checkNotNull(node);
        if (increment) {
            Graphs.juejin(++this.edgeCount);
        }

        boolean added = this.edgeSourceMap.put(edge, node) == null;
        Checks.checkArgument(added);
    }

    @Override
    public N removeOutgoingEdge(E edge) {
        return Checks.checkNotNull(this.edgeTargetMap.remove(edge));
    }

    public static int getEdgeCount(AbstractNetworkGraph<?, ?> graph) {
        return graph.edgeCount;
    }

}
