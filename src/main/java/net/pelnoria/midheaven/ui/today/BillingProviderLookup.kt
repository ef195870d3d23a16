/*
 * Packages a deferred Koin lookup of the billing provider as a zero-argument function object;
 * nothing is resolved at construction.
 */
package net.pelnoria.midheaven.ui.today

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import net.pelnoria.midheaven.providers.BillingProvider
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [BillingProvider] from the Koin scope of [callbacks]. */
class BillingProviderLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<BillingProvider>(0), () -> BillingProvider {
    /**
     * Each call performs a fresh Koin resolution using the saved qualifier and parameters; whether
     * the same instance comes back depends on the Koin definition.
     */
    override fun invoke(): BillingProvider = callbacks.get<BillingProvider>(qualifier, parameters)
}
