/*
 * Gets SharedPreferences from the Koin container reached through callbacks, using the optional
 * qualifier and parameters. The class stores no result, so each invoke goes back to Koin; its ()
 * -> SharedPreferences shape lets lazy postpone the lookup.
 */
package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SharedPreferencesLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return callbacks.getKoin().get(
            clazz = SharedPreferences::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
