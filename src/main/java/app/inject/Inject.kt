/*
 * Fills a mutable property reference with a Koin instance of the reified type, resolved from a
 * root or given scope with no qualifier or parameters.
 */
package app.inject

import org.koin.mp.KoinPlatformTools as PlatformTools
import org.koin.core.Koin
import org.koin.core.scope.Scope
import kotlin.reflect.KMutableProperty0

inline fun <reified T> injectDefault(inject: KMutableProperty0<T>) {
    // Resolves through the global default Koin context, not a passed-in instance.
    inject.set(PlatformTools.defaultContext().get().scopeRegistry.rootScope.get(T::class, null, null))
}

inline fun <reified T> injectWithKoin(inject: KMutableProperty0<T>, koin: Koin) {
    inject.set(koin.scopeRegistry.rootScope.get(T::class, null, null))
}

inline fun <reified T> injectWithScope(inject: KMutableProperty0<T>, scope: Scope) {
    inject.set(scope.get(T::class, null, null))
}
