/*
 * Pairs two strings under a key, with a mutable locked flag defaulting to true.
 */
package app.astrology

data class RendaLiaKey(val first: String, val second: String, val key: String, var locked: Boolean = true) : java.io.Serializable
