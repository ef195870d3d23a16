/*
 * Turns a Koin lookup of the share image provider into a zero-argument function, so resolution
 * waits until invoke.
 */
package net.pelnoria.midheaven.ui.today

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import net.pelnoria.midheaven.providers.ShareImageProvider
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [ShareImageProvider] from the Koin scope of [callbacks]. */
class ShareImageProviderLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<ShareImageProvider>(0), () -> ShareImageProvider {
    /**
     * Resolves anew on each invocation via callbacks; repeated calls return the same instance only
     * if Koin defines it as shared.
     */
    override fun invoke(): ShareImageProvider = callbacks.get<ShareImageProvider>(qualifier, parameters)
}
