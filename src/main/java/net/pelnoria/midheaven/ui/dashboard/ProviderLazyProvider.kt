/*
 * Fetches a ShareImageProvider from Koin through the given callbacks, passing on any qualifier and
 * parameters. Nothing is cached here, so every invoke repeats the lookup; as a () ->
 * ShareImageProvider, it fits Kotlin's lazy for first-use resolution.
 */
package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import net.pelnoria.midheaven.providers.ShareImageProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ProviderLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ShareImageProvider {
    override fun invoke(): ShareImageProvider {
        return callbacks.getKoin().get(
            clazz = ShareImageProvider::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
