/*
 * Spannable factory that reuses Spannable input and wraps any other text. It is shared through a
 * holder class created on first use.
 */
package io.noties.markwon.utils;

import android.text.Spannable;
import android.text.SpannableString;

import androidx.annotation.NonNull;

public class g_2 extends Spannable.Factory {

    public static @NonNull g_2 a() {
        return a_2.a();
    }

    @Override
    public Spannable newSpannable(CharSequence source) {
        // No copy is made, so spans set on the result reach the caller's own object.
        return source instanceof Spannable
                ? (Spannable) source
                : new SpannableString(source);
    }

    private static class a_2 {

        private static final g_2 a = new g_2();

        static g_2 a() {
            return a;
        }
    }
}
