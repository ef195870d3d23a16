package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import net.pelnoria.domain.interactors.LocalizedTextInteractor

/**
 * Resolves LocalizedTextInteractor from callbacks on each invoke. A null qualifier and null
 * parameters are passed through unchanged.
 */
class InteractorLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ya.a_2?,
    private val parameters: (() -> Any)?,
) : () -> LocalizedTextInteractor {
    override fun invoke(): LocalizedTextInteractor {
        return ka.a_2.e(callbacks).t(
            clazz = LocalizedTextInteractor::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
