package io.noties.markwon.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.commonmark.node.Node;
import org.commonmark.node.Visitor;

public abstract class d_2 {

    private d_2() {
    }

    /**
     * @param visitor to visit children of <code>node</code>
     * @param node    which children to traverse
     */
    public static void a(Visitor visitor, Node node) {
        // Visits only direct children; the node itself is not passed to the visitor.
        d(visitor, node);
    }

    /**
     * @param node for which to print children recursively
     * @return string representation of <code>node</code> children
     */
    @androidx.annotation.CheckResult
    public static @NonNull
    String b(@NonNull Node node) {
        // Same as c with the default namer, which uses Node.toString.
        return c(node, null);
    }

    /**
     * @param node for which to print children recursively
     * @param namer is instance of {@link c_2} that will correspond to a text
     *              representation of a node. If null - default value of {@link Object#toString()}
     *              will be used instead
     * @return string representation of <code>node</code> children
     */
    @androidx.annotation.CheckResult
    public static @NonNull
    String c(@NonNull Node node, @Nullable c_2 namer) {

        final c_2 nodeNamer = namer == null
                ? new d_3()
                : namer;

        // Adds two spaces per nesting level. c raises the level before children and b lowers it
        // after, so it returns to zero.
        final b_2 indentation = new b_2();
        final StringBuilder builder = new StringBuilder();

        // this visitor is not reusable, only dispatches visits to children
        final Visitor visitor = (Visitor) Proxy.newProxyInstance(
                Visitor.class.getClassLoader(),
                new Class[]{Visitor.class},
                new InvocationHandler() {
                    // Every Visitor method lands here with the node as args[0]. The recursion
                    // depth follows the tree depth.
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        final Node node = (Node) args[0];
                        indentation.a(builder);
                        builder.append(nodeNamer.a(node));
                        // only if has children - visit and append braces
                        if (node.getFirstChild() != null) {
                            builder.append(" [\n");
                            indentation.c();
                            // For example, a root with one leaf child prints "R [\n  L\n]\n".
                            a((Visitor) proxy, node);
                            indentation.b();
                            indentation.a(builder);
                            builder.append("]\n");
                        } else {
                            builder.append('\n');
                        }
                        return null;
                    }
                });

        // The root itself is printed first, at indent zero.
        node.accept(visitor);

        return builder.toString();
    }

    private static void d(@NonNull Visitor visitor, @NonNull Node node) {
        // next is read before accept, so the loop never follows n's links after the visit.
        Node n = node.getFirstChild();
        while (n != null) {
            final Node next = n.getNext();
            n.accept(visitor);
            n = next;
        }
    }

    /**
     * Gives the one-line label of a node; c adds the brackets, newlines and indentation.
     */
    public interface c_2 {
        @NonNull
        String a(@NonNull Node node);
    }

    private static class d_3 implements c_2 {
        @NonNull
        @Override
        public String a(@NonNull Node node) {
            return node.toString();
        }
    }

    private static class b_2 {

        private int a;

        void a(@NonNull StringBuilder builder) {
            for (int i = 0; i < a; i++) {
                builder.append(' ').append(' ');
            }
        }

        void c() {
            a += 1;
        }

        void b() {
            a -= 1;
        }
    }
}
