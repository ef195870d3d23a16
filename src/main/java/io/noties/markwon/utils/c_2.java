package io.noties.markwon.utils;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

@Deprecated
public abstract class c_2 {

    private c_2() {}

    /**
     * Drawable may not have it's bounds set. In this case there is no guarantee that it will be
     * drawn correctly (or at all)
     *
     * @param drawable to initialiaze its bounds from intrinsic width&height
     */
    public static void a(@NonNull Drawable drawable) {
        // A drawable with no intrinsic size reports -1, which gives bounds of width -1 and height
        // -1.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
