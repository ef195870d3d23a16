/*
 * Delays obtaining SharedPreferences from Koin until invoke, storing the qualifier and parameters
 * needed for that lookup.
 */
package net.pelnoria.midheaven.ui.today

import android.content.ComponentCallbacks
import android.content.SharedPreferences
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [SharedPreferences] from the Koin scope of [callbacks]. */
class SharedPreferencesLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<SharedPreferences>(0), () -> SharedPreferences {
    /**
     * The qualifier selects among several SharedPreferences definitions, if any; null picks the
     * unqualified one.
     */
    override fun invoke(): SharedPreferences = callbacks.get<SharedPreferences>(qualifier, parameters)
}
