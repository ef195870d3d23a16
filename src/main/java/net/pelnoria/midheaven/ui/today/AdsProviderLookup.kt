/*
 * Holds what is needed to fetch the ads provider from Koin and returns it as a zero-argument
 * function, so the lookup is deferred until invoke runs.
 */
package net.pelnoria.midheaven.ui.today

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import net.pelnoria.midheaven.providers.AdsProvider
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [AdsProvider] from the Koin scope of [callbacks]. */
class AdsProviderLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<AdsProvider>(0), () -> AdsProvider {
    /**
     * Resolves through the Koin instance reachable from callbacks on every call, with the stored
     * qualifier and parameters; Koin throws if nothing matches.
     */
    override fun invoke(): AdsProvider = callbacks.get<AdsProvider>(qualifier, parameters)
}
