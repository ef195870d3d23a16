package io.noties.markwon.utils;

import android.text.Layout;

import androidx.annotation.NonNull;

public abstract class e_2 {

    private static final float a = 0.0F;
    private static final float b = 1.0F;

    private e_2() {}

    /**
     * Top of the line; only the first line has the layout's top padding subtracted.
     */
    public static int c(@NonNull Layout layout, int line) {
        final int top = layout.getLineTop(line);
        final boolean isFirstLine = line == 0;
        return isFirstLine ? top - layout.getTopPadding() : top;
    }

    /**
     * Bottom of the line without the added line spacing. The last line keeps its spacing but loses
     * the bottom padding.
     */
    public static int a(@NonNull Layout layout, int line) {

        final int bottom = layout.getLineBottom(line);

        // Spacing counts as present unless the extra is exactly 0 and the multiplier exactly 1.
        final int lastLine = layout.getLineCount() - 1;
        final boolean isNotLastLine = line != lastLine;

        // okay, so we don't have to check if this
        // is not last, but then we would need to
        // `fix` last line only separately

        final float spacingExtra = layout.getSpacingAdd();
        final float spacingMultiplier = layout.getSpacingMultiplier();

        // check if spacing is at play
        final boolean hasSpacing =
                !(spacingExtra == a
                        && spacingMultiplier == b);

        // Adds 0.5 before the int cast to round, e.g. bottom 100 and spacing 10.4 gives 90.
        final int adjustedBottom;

        // if we have spacing AND it's not last line -> fix that
        if (hasSpacing && isNotLastLine) {
            // With multiplier 1 the spacing is the extra alone. Otherwise it is solved from the
            // line height, e.g. height 30, extra 0, multiplier 1.5 gives 30 - 30 / 1.5 = 10.
            final float spacing;
            // okay, as we have some spacing applied it will contribute a factor for each line
            // [factor] + [factor] * [i] (S -> spacing)

            // so, we have to check what exactly happened here in order to adjust (potentially draw
            // something in the line gap)
            if (Float.compare(1.F, spacingMultiplier) == 0) {
                spacing = spacingExtra;
            } else {
                // let's apply algebra
                // this will give us the height before multiplication
                final float height = b(layout, line);
                // and from there we can deduce what height was before spacing
                // (and that will be height + spacing * height)
                spacing = height - ((height - spacingExtra) / spacingMultiplier);
            }
            // apply reverse spacing
            adjustedBottom = (int) (bottom - spacing + 0.5F);
        } else {
            adjustedBottom = bottom;
        }

        // now, if it's last line -> remove bottom padding
        return !isNotLastLine && line == layout.getLineCount() - 1
                ? adjustedBottom - layout.getBottomPadding()
                : adjustedBottom;
    }

    /**
     * Full line height including spacing; line + 1 may equal the line count.
     */
    public static int b(@NonNull Layout layout, int line) {
        return layout.getLineTop(line + 1) - layout.getLineTop(line);
    }
}
