/*
 * Reads the animator's current animated value and throws a NullPointerException carrying the given
 * message if that value is null.
 */
package net.pelnoria.midheaven.ui.dialog

import android.animation.ValueAnimator
import app.ui.binding.BoundarySignBinding
import java.util.Objects

object AnimatedValues {
    @JvmStatic
    fun getNonNullAnimatedValue(binding: BoundarySignBinding, name: String, animator: ValueAnimator, message: String): Any {
        val value = animator.animatedValue
        return Objects.requireNonNull(value, message)
    }
}
