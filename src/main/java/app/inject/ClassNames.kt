/*
 * Caches each class's Koin-reported name in a platform-safe map, so later lookups for the same
 * KClass skip recomputation.
 */
package app.inject

import org.koin.mp.KoinPlatformTools as PlatformTools
import kotlin.reflect.KClass

private val fullNameCache: MutableMap<KClass<*>, String> = PlatformTools.safeHashMap()

fun getFullName(kClass: KClass<*>): String =
    fullNameCache[kClass] ?: cacheFullName(kClass)

/**
 * Stores the computed name before returning it, so the next getFullName call hits the cache.
 */
fun cacheFullName(kClass: KClass<*>): String {
    return PlatformTools.getClassName(kClass).also { fullNameCache[kClass] = it }
}
