/*
 * Adds inline map extensions that cast the receiver to an invariant or mutable map and forward to
 * getOrDefault or key-and-value remove; the suppression permits the internal InlineOnly
 * annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import kotlin.internal.InlineOnly

@SinceKotlin("1.2")
@InlineOnly
public inline fun <K, V> Map<out K, V>.getOrDefaultValue(key: K, defaultValue: V): V =
        (this as Map<K, V>).getOrDefault(key, defaultValue)

@SinceKotlin("1.2")
@InlineOnly
public inline fun <K, V> Map<out K, V>.removeEntry(key: K, value: V): Boolean =
        (this as MutableMap<K, V>).remove(key, value)
