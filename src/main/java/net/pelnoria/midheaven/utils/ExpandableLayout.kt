package net.pelnoria.midheaven.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The container of one text card of the moon calendar day page: the card's header and, below it,
 * the card's text list. The layouts set its orientation.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
