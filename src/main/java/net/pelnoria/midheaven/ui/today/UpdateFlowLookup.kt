/*
 * Represents a deferred Koin lookup of UpdateFlow as a zero-argument function object.
 */
package net.pelnoria.midheaven.ui.today

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import net.pelnoria.midheaven.service.UpdateFlow
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [UpdateFlow] from the Koin scope of [callbacks]. */
class UpdateFlowLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<UpdateFlow>(0), () -> UpdateFlow {
    /**
     * Each invocation resolves through Koin with the saved qualifier and parameters; nothing is
     * cached in this object.
     */
    override fun invoke(): UpdateFlow = callbacks.get<UpdateFlow>(qualifier, parameters)
}
