/*
 * Resolves the width for drawing text from a Layout stored on the spanned text, then from a stored
 * TextView, and finally falls back to the canvas width.
 */
package io.noties.markwon.utils;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.noties.markwon.core.spans.TextLayoutSpan;
import io.noties.markwon.core.spans.TextViewSpan;

public abstract class i_2 {

    public static int a(@NonNull Canvas canvas, @NonNull CharSequence text) {

        if (text instanceof Spanned) {

            final Spanned spanned = (Spanned) text;

            final Layout layout = TextLayoutSpan.layoutOf(spanned);

            if (layout != null) {
                return layout.getWidth();
            }

            final TextView view = TextViewSpan.textViewOf(spanned);

            if (view != null) {
                // The content width excludes horizontal padding; e.g. a 500 px view with 16 px on
                // each side gives 468.
                return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            }
        }

        // Plain text that is not Spanned always lands here.
        return canvas.getWidth();
    }
}
