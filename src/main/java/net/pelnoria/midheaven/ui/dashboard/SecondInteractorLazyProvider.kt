/*
 * Obtains a RendaLiaInteractor from Koin through the component callbacks, with the optional
 * qualifier and parameters passed unchanged. Nothing is stored between calls, so each invoke
 * resolves again; lazy can wrap it to delay resolution until first access.
 */
package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import net.pelnoria.domain.interactors.RendaLiaInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SecondInteractorLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> RendaLiaInteractor {
    override fun invoke(): RendaLiaInteractor {
        return callbacks.getKoin().get(
            clazz = RendaLiaInteractor::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
