package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import net.pelnoria.midheaven.providers.ShareImageProvider

/**
 * Stores only the resolution inputs; ShareImageProvider is looked up when invoke runs, not at
 * construction.
 */
class ProviderLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ya.a_2?,
    private val parameters: (() -> Any)?,
) : () -> ShareImageProvider {
    override fun invoke(): ShareImageProvider {
        return ka.a_2.e(callbacks).t(
            clazz = ShareImageProvider::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
