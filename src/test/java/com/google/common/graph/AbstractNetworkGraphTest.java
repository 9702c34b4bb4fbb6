/*
 * Tests how AbstractNetworkGraph keeps one node's in and out edges, each mapped to the node at its
 * other end, including a self-loop.
 */
package com.google.common.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Set;

import org.junit.Test;

public class AbstractNetworkGraphTest {
    /**
     * predecessors and successors copy the values of the two maps; edgesConnecting is not needed
     * here.
     */
    private static AbstractNetworkGraph<String, String> node() {
        return new AbstractNetworkGraph<String, String>(new HashMap<>(), new HashMap<>(), 0) {
            @Override
            public Set<String> predecessors() {
                return new java.util.HashSet<>(edgeSourceMap.values());
            }

            @Override
            public Set<String> successors() {
                return new java.util.HashSet<>(edgeTargetMap.values());
            }

            @Override
            public Set<String> edgesConnecting(String node) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Test
    public void selfLoopCountsOnceAmongIncidentEdges() {
        AbstractNetworkGraph<String, String> a = node();
        a.addOutEdge("ab", "b");
        a.addInEdge("ca", "c", false);
        a.addInEdge("aa", "a", true);
        a.addOutEdge("aa", "a");

        // The self-loop aa, added as both an in and an out edge, counts once, so the incident
        // edges are ab, ca and aa.
        assertEquals(3, a.incidentEdges().size());
        assertTrue(a.incidentEdges().contains("ca"));
        assertEquals(Set.of("a", "b", "c"), a.adjacentNodes());
        assertEquals("b", a.adjacentNode("ab"));
        assertThrows(IllegalArgumentException.class, () -> a.addOutEdge("ab", "c"));

        // Removing the in side of aa returns its other end, a; it stays incident through its out
        // side, so only ca remains an in edge.
        assertEquals("a", a.removeInEdge("aa", true));
        assertEquals(3, a.incidentEdges().size());
        assertEquals(Set.of("ca"), a.inEdges());
    }
}
