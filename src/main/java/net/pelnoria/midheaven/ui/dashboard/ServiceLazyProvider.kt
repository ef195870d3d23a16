/*
 * Resolves the UpdateFlow from Koin via callbacks, forwarding the qualifier and parameters given
 * at construction. Since no instance is kept, every invoke performs a fresh lookup; as a function
 * type, it can back a lazy property.
 */
package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import net.pelnoria.midheaven.service.UpdateFlow
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ServiceLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> UpdateFlow {
    override fun invoke(): UpdateFlow {
        return callbacks.getKoin().get(
            clazz = UpdateFlow::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
