/*
 * Wraps fetching the web data interactor from Koin in a function object, so the dependency is
 * resolved only when invoked.
 */
package net.pelnoria.midheaven.ui.today

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import net.pelnoria.domain.interactors.WebDataInteractor
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [WebDataInteractor] from the Koin scope of [callbacks]. */
class WebDataInteractorLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<WebDataInteractor>(0), () -> WebDataInteractor {
    /**
     * Resolution repeats on every call using callbacks, qualifier and parameters; Koin throws if
     * no definition matches.
     */
    override fun invoke(): WebDataInteractor = callbacks.get<WebDataInteractor>(qualifier, parameters)
}
