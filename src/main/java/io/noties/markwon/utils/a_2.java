/*
 * Static helpers that replace a color's alpha or blend two colors.
 */
package io.noties.markwon.utils;

import android.graphics.Color;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import androidx.annotation.ColorInt;

public abstract class a_2 {

    private a_2() {}

    public static @ColorInt int a(
            @ColorInt int color,
            @IntRange(from = 0, to = 255) int alpha) {

        // Keeps the low 24 RGB bits and puts alpha in the top byte; e.g. alpha 128 on 0xFF112233
        // yields 0x80112233.
        return alpha << 24 | (0x00ffffff & color);
    }

    public static @ColorInt int b(
            @ColorInt int color1,
            @ColorInt int color2,
            @FloatRange(from = 0f, to = 1f) float ratio) {

        float inverseRatio = 1f - ratio;

        float r = (Color.red(color1) * inverseRatio) + (Color.red(color2) * ratio);
        float g = (Color.green(color1) * inverseRatio) + (Color.green(color2) * ratio);
        float b = (Color.blue(color1) * inverseRatio) + (Color.blue(color2) * ratio);

        // Each channel is truncated, and the result is opaque, dropping both inputs' alpha.
        return Color.rgb((int) r, (int) g, (int) b);
    }
}
