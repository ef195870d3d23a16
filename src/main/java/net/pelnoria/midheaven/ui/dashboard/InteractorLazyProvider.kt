/*
 * Resolves a LocalizedTextInteractor from the Koin container reached through callbacks, using the
 * optional qualifier and parameters. It keeps no instance, so each invoke queries Koin again;
 * because it is a plain function type, it can be passed to lazy to defer the lookup.
 */
package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import net.pelnoria.domain.interactors.LocalizedTextInteractor
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InteractorLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> LocalizedTextInteractor {
    override fun invoke(): LocalizedTextInteractor {
        return callbacks.getKoin().get(
            clazz = LocalizedTextInteractor::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
