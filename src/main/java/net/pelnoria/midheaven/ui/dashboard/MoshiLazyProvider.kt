package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import com.squareup.moshi.x_2

/**
 * Holds no instance itself; every invoke asks the resolver from callbacks for x_2 again.
 */
class MoshiLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ya.a_2?,
    private val parameters: (() -> Any)?,
) : () -> x_2 {
    override fun invoke(): x_2 {
        return ka.a_2.e(callbacks).t(
            clazz = x_2::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
