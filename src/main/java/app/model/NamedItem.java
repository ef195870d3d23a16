/*
 * Abstract item holding a label and a Named source. getName reads the source's text rather than
 * the label, and toString joins both.
 */
package app.model;

import androidx.annotation.NonNull;

public abstract class NamedItem {
    @NonNull
    private String name;
    @NonNull
    private Named source;

    protected NamedItem(@NonNull String name, @NonNull Named source) {
        this.name = name;
        this.source = source;
    }

    @NonNull
    public String getName() {
        return getSource().getText();
    }

    @NonNull
    public Named getSource() {
        return source;
    }

    @NonNull
    @Override
    public String toString() {
        String toString = getName();
        boolean hasToString = toString.length() > 0;
        // E.g. label "a" with text "b" gives "a (b)"; an empty text gives just "a".
        return hasToString ? name + " (" + toString + ")" : name;
    }
}
