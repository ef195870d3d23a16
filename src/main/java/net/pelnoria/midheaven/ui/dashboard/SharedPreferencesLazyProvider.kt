package net.pelnoria.midheaven.ui.dashboard

import android.content.ComponentCallbacks
import android.content.SharedPreferences

class SharedPreferencesLazyProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ya.a_2?,
    private val parameters: (() -> Any)?,
) : () -> SharedPreferences {
    /**
     * Returns whatever the resolver yields for SharedPreferences; this class adds no fallback or
     * caching.
     */
    override fun invoke(): SharedPreferences {
        return ka.a_2.e(callbacks).t(
            clazz = SharedPreferences::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
