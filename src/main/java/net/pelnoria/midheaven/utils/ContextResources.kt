package net.pelnoria.midheaven.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * Resources are looked up by type and name at runtime, not by compiled id.
 */
fun Context.getColorRes(id: String): Int = ContextCompat.getColor(this, UiHelper.getResourceId(this, "color", id))
fun Context.getDrawableRes(id: String): Drawable? = ContextCompat.getDrawable(this, UiHelper.getResourceId(this, "drawable", id))
fun Context.getStringRes(id: String): String = getString(UiHelper.getResourceId(this, "string", id))
