package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import app.zodiac2.ZodiacPreferences

class ResourceLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ya.a_2?,
    private val parameters: (() -> Any)?,
) : () -> ZodiacPreferences {
    /**
     * Resolves per call through callbacks; qualifier and parameters may both be null.
     */
    override fun invoke(): ZodiacPreferences {
        return ka.a_2.e(callbacks).t(
            clazz = ZodiacPreferences::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
