package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import net.pelnoria.domain.interactors.RendaLiaInteractor

class SecondInteractorLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ya.a_2?,
    private val parameters: (() -> Any)?,
) : () -> RendaLiaInteractor {
    /**
     * The qualifier and parameters given at construction are reused for every call, never
     * replaced.
     */
    override fun invoke(): RendaLiaInteractor {
        return ka.a_2.e(callbacks).t(
            clazz = RendaLiaInteractor::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
