/*
 * Contract for objects that supply a non-null text value to callers.
 */
package app.model;

import androidx.annotation.NonNull;

public interface Named {
    @NonNull
    String getText();
}
