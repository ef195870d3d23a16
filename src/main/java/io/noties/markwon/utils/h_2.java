package io.noties.markwon.utils;

import androidx.annotation.NonNull;

import org.commonmark.node.Node;

public abstract class h_2 {

    private h_2() {}

    /**
     * Will move all nodes that follow <code>from</code> to be direct descendants of <code>to</code>
     *
     * @param to where the {@link Node}s should be appended
     * @param from whose following {@link Node}s will be moved
     */
    public static void a(@NonNull Node to, @NonNull Node from) {
        // next is read before appendChild, so the loop never relies on n's links after it moves.
        // Nodes keep their order under to.
        Node n = from.getNext();
        while (n != null) {
            final Node next = n.getNext();
            to.appendChild(n);
            n = next;
        }
    }
}
