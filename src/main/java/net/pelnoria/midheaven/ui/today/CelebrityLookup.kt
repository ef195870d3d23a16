/*
 * Defers fetching a Celebrity from Koin until invoke is called, keeping the qualifier and
 * parameters for that moment.
 */
package net.pelnoria.midheaven.ui.today

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import app.astrology.Celebrity
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [Celebrity] from the Koin scope of [callbacks]. */
class CelebrityLookup(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Lambda<Celebrity>(0), () -> Celebrity {
    /**
     * Resolution happens here on every invocation, not at construction; Koin throws if no
     * Celebrity definition matches.
     */
    override fun invoke(): Celebrity = callbacks.get<Celebrity>(qualifier, parameters)
}
