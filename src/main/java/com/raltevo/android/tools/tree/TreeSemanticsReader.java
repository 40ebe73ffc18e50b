/*
 * Builds a SemanticsConfiguration for a LayoutNode by walking its modifier node chain rather than
 * its modifier list. Node kinds are tested as bit masks: the chain is first checked through the
 * head's aggregate child kind set, then each matching node is expanded by collectFromNode, which
 * follows delegating nodes into their delegates and applies every semantics modifier node it
 * reaches. collectConfiguration walks from tail to head and collectFromHead from head to tail, so
 * the same nodes are applied in opposite order.
 */
package com.raltevo.android.tools.tree;

import android.annotation.SuppressLint;

import androidx.annotation.OptIn;
import androidx.compose.ui.InternalComposeUiApi;
import androidx.compose.ui.Modifier.Node;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;

import com.raltevo.android.tools.semantics.SemanticsReader;

import java.util.ArrayList;
import java.util.List;

public final class TreeSemanticsReader extends SemanticsReader {

    @Override
    public int getMode() {
        return SemanticsReader.MODE_TRAVERSE;
    }

    @OptIn(markerClass = InternalComposeUiApi.class)
    @Override
    public SemanticsConfiguration buildConfiguration(LayoutNode node) {
        // 8 is the node kind bit of semantics modifier nodes
        return collectConfiguration(8, node);
    }

    @SuppressLint("UnsafeOptInUsageError")
    public final SemanticsConfiguration collectConfiguration(int kind, LayoutNode content) {
        SemanticsConfiguration configuration = new SemanticsConfiguration();

        NodeChain nodes = content.getNodes$ui_release();
        // Returns null when the head's aggregate set lacks the kind; otherwise the configuration
        // filled by the matching nodes is returned.
        if (!chainHasKind(kind, nodes)) {
            return null;
        }

        // Starting at the tail and moving to each parent applies the node nearest the tail first.
        Node current = tailOf(nodes);
        while (current != null) {
            if (hasKind(current, kind)) {
                collectFromNode(kind, current, configuration);
            }
            current = parentOf(current);
        }
        return configuration;
    }

    @SuppressLint("UnsafeOptInUsageError")
    public final SemanticsConfiguration collectFromHead(int kind, LayoutNode content) {
        SemanticsConfiguration configuration = new SemanticsConfiguration();

        NodeChain nodes = content.getNodes$ui_release();
        if (!chainHasKind(kind, nodes)) {
            return null;
        }

        // Starting at the head and moving to each child applies nodes in chain order, opposite to
        // collectConfiguration.
        Node current = headOf(nodes);
        while (current != null) {
            if (hasKind(current, kind)) {
                collectFromNode(kind, current, configuration);
            }
            current = childOf(current);
        }
        return configuration;
    }

    public final void collectFromNode(int kind, Node element, SemanticsConfiguration configuration) {
        // Iterative rather than recursive: current is the node being expanded and pending is a
        // stack of delegates still to visit.
        Node current = element;
        List<Node> pending = null;

        while (current != null) {
            // A semantics modifier node is applied and not expanded further, even if it also
            // delegates.
            if (current instanceof SemanticsModifierNode) {
                applyTo((SemanticsModifierNode) current, configuration);

            } else if (hasKind(current, kind) && current instanceof DelegatingNode) {
                DelegatingNode delegating = (DelegatingNode) current;

                Node delegate = delegateOf(delegating);
                Node resolved = null;
                int count = 0;

                // Counts delegates carrying the kind; a single match stays in resolved without
                // allocating the stack, and from the second match on both the first and each later
                // match go onto pending.
                while (delegate != null) {
                    if (hasKind(delegate, kind)) {
                        count++;
                        if (count == 1) {
                            resolved = delegate;
                        } else {
                            if (pending == null) pending = new ArrayList<>();
                            if (resolved != null) {
                                pending.add(resolved);
                                resolved = null;
                            }
                            pending.add(delegate);
                        }
                    }
                    delegate = childOf(delegate);
                }

                // Example: delegates A (kind), B (not), C (kind) give count 2 and pending [A, C],
                // so C is popped and expanded first, then A; with count 0 nothing was added and
                // the next pending node is taken.
                if (count != 1) {
                    current = popLast(pending);
                    continue;
                }

                // Exactly one matching delegate is followed directly.
                current = resolved;
                continue;
            }

            // A node that is neither a semantics node nor a matching delegating node ends its
            // branch here.
            current = popLast(pending);
        }
    }

    public final Node popLast(List<Node> pending) {
        // A missing or empty stack gives null, which ends the loop in collectFromNode.
        if (pending == null || pending.isEmpty()) return null;
        return pending.remove(pending.size() - 1);
    }

    public final void applyTo(SemanticsModifierNode semanticsModifier,
                              SemanticsConfiguration configuration) {
        // The merge flag is only ever switched on, so one merging modifier marks the whole
        // collected configuration.
        if (semanticsModifier.getShouldMergeDescendantSemantics()) {
            configuration.setMergingSemanticsOfDescendants(true);
        }
        semanticsModifier.applySemantics(configuration);
    }

    public final boolean chainHasKind(int kind, NodeChain chain) {
        Node head = headOf(chain);
        // A null head or no shared bit makes both collectors return null before walking.
        return head != null && intersects(aggregateKindSet(head), kind);
    }

    /**
     * Accessor for AndroidX internal field: NodeChain.head
     */
    public final Node headOf(NodeChain chain) {
        return chain.getHead$ui_release();
    }

    /**
     * Accessor for AndroidX internal field: NodeChain.tail
     */
    public final Node tailOf(NodeChain chain) {
        return chain.getTail$ui_release();
    }

    /**
     * Accessor for AndroidX internal field: Node.aggregateChildKindSet
     */
    public final int aggregateKindSet(Node node) {
        return node.getAggregateChildKindSet$ui_release();
    }

    /**
     * Accessor for AndroidX internal field: Node.child
     */
    public final Node childOf(Node node) {
        return node.getChild$ui_release();
    }

    /**
     * Accessor for AndroidX internal field: Node.parent
     */
    public final Node parentOf(Node node) {
        return node.getParent$ui_release();
    }

    /**
     * Accessor for AndroidX internal field: Node.kindSet
     */
    public final int kindSetOf(Node node) {
        return node.getKindSet$ui_release();
    }

    /**
     * Accessor for AndroidX internal field: DelegatingNode.delegate
     */
    public final Node delegateOf(DelegatingNode node) {
        return node.getDelegate$ui_release();
    }

    public final boolean intersects(int kinds, int kind) {
        // Bitwise test: kinds 10 (binary 1010) with kind 8 gives 8, so true; kinds 5 gives 0, so
        // false.
        return (kinds & kind) != 0;
    }

    public final boolean hasKind(Node node, int kind) {
        return intersects(kindSetOf(node), kind);
    }
}
