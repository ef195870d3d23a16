package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import net.pelnoria.midheaven.service.UpdateFlow

class ServiceLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ya.a_2?,
    private val parameters: (() -> Any)?,
) : () -> UpdateFlow {
    /**
     * Each call resolves through the callbacks; nothing is cached in this class.
     */
    override fun invoke(): UpdateFlow {
        return ka.a_2.e(callbacks).t(
            clazz = UpdateFlow::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
