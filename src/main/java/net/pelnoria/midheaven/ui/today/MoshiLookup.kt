/*
 * Provides the Moshi instance from Koin lazily, as a function object that resolves only when
 * invoked.
 */
package net.pelnoria.midheaven.ui.today

import android.content.ComponentCallbacks
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [Moshi] from the Koin scope of [callbacks]. */
class MoshiLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<Moshi>(0), () -> Moshi {
    /**
     * Uses the stored qualifier and parameters on each call; a missing definition makes Koin throw
     * here.
     */
    override fun invoke(): Moshi = callbacks.get<Moshi>(qualifier, parameters)
}
