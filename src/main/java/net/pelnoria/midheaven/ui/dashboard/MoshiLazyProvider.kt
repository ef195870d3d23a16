package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import com.squareup.moshi.Moshi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Holds no instance itself; every invoke asks the resolver from callbacks for Moshi again.
 */
class MoshiLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Moshi {
    override fun invoke(): Moshi {
        return callbacks.getKoin().get(
            clazz = Moshi::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
