/*
 * Five nullable Int revisions, one per data area; each getter returns its field unchanged, null
 * included.
 */
package app.api.model

data class Revisions(
    private val compatibility: Int?,
    private val horoscope: Int?,
    private val moon: Int?,
    private val natal: Int?,
    private val sign: Int?,
) {
    val compatibilityValue get() = compatibility
    val horoscopeValue get() = horoscope
    val moonValue get() = moon
    val natalValue get() = natal
    val signValue get() = sign
}
