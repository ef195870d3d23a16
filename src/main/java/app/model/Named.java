package app.model;

import nullness.NonNull;

/**
 * Must not return null; NamedItem.getName returns this text unchanged.
 */
public interface Named {
    @NonNull
    String getText();
}
