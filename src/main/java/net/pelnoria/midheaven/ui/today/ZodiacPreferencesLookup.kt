/*
 * Defers retrieval of ZodiacPreferences from Koin until invoke, holding the qualifier and
 * parameters for that call.
 */
package net.pelnoria.midheaven.ui.today

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.zodiac2.ZodiacPreferences

/** Resolves [ZodiacPreferences] from the Koin scope of [callbacks]. */
class ZodiacPreferencesLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<ZodiacPreferences>(0), () -> ZodiacPreferences {
    /**
     * A null qualifier selects the default definition, and null parameters pass nothing to its
     * constructor.
     */
    override fun invoke(): ZodiacPreferences = callbacks.get<ZodiacPreferences>(qualifier, parameters)
}
