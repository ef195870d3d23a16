/*
 * Converts dp to pixels, using a density given directly or read from a Context's display metrics.
 */
package io.noties.markwon.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public class b_2 {

    private final float a;

    public b_2(float density) {
        this.a = density;
    }

    public static @NonNull b_2 a(float density) {
        return new b_2(density);
    }

    public static @NonNull b_2 b(@NonNull Context context) {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return new b_2(displayMetrics.density);
    }

    public int c(int dp) {
        // Adding 0.5 rounds positive results; e.g. 3 dp at density 1.5 gives 5.
        return (int) (dp * a + .5F);
    }
}
