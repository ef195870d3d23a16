package io.noties.markwon.utils;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.widget.TextView;

import annotation.NonNull;

import io.noties.markwon.core.spans.m_2;
import io.noties.markwon.core.spans.n_2;

public abstract class i_2 {

    /**
     * Uses the layout's width first, then the text view's width minus left and right padding, and
     * otherwise the canvas width.
     */
    public static int a(@NonNull Canvas canvas, @NonNull CharSequence text) {

        if (text instanceof Spanned) {

            final Spanned spanned = (Spanned) text;

            final Layout layout = m_2.c(spanned);

            if (layout != null) {
                return layout.getWidth();
            }

            final TextView view = n_2.c(spanned);

            if (view != null) {
                return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            }
        }

        return canvas.getWidth();
    }
}
