/*
 * Wraps resolution of the horoscope interactor from Koin as a zero-argument function, letting
 * callers delay the lookup until first needed.
 */
package net.pelnoria.midheaven.ui.today

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import net.pelnoria.domain.interactors.HoroscopeInteractor
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [HoroscopeInteractor] from the Koin scope of [callbacks]. */
class HoroscopeInteractorLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<HoroscopeInteractor>(0), () -> HoroscopeInteractor {
    /**
     * Every call goes through Koin again with the stored qualifier and parameters; any caching of
     * the result is up to the caller.
     */
    override fun invoke(): HoroscopeInteractor = callbacks.get<HoroscopeInteractor>(qualifier, parameters)
}
