/*
 * Looks up ZodiacPreferences in the Koin container reachable from callbacks, using the stored
 * qualifier and parameters. The provider holds no result, so each invoke asks Koin afresh; its
 * function type lets lazy defer that first lookup.
 */
package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import app.zodiac2.ZodiacPreferences
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResourceLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ZodiacPreferences {
    override fun invoke(): ZodiacPreferences {
        return callbacks.getKoin().get(
            clazz = ZodiacPreferences::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
