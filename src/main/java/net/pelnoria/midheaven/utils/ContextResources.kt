/*
 * Looks up color, drawable and string resources by name instead of numeric id. UiHelper resolves
 * the id, and each function fixes the resource type it searches.
 */
package net.pelnoria.midheaven.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context.getColorRes(id: String): Int = ContextCompat.getColor(this, UiHelper.getResourceId(this, "color", id))
fun Context.getDrawableRes(id: String): Drawable? = ContextCompat.getDrawable(this, UiHelper.getResourceId(this, "drawable", id))
fun Context.getStringRes(id: String): String = getString(UiHelper.getResourceId(this, "string", id))

// The same lookups in function form, as the screens call them.
@JvmName("getColorResOf")
fun getColorRes(context: Context, id: String): Int = context.getColorRes(id)
/**
 * JvmName gives each wrapper its own JVM name. Without it, the wrapper would clash with the
 * extension, which compiles to the same static (Context, String) signature.
 */
@JvmName("getDrawableResOf")
fun getDrawableRes(context: Context, id: String): Drawable? = context.getDrawableRes(id)
@JvmName("getStringResOf")
fun getStringRes(context: Context, id: String): String = context.getStringRes(id)
