/*
 * Read-only strings linking a point to a sign, plus a key.
 */
package app.api.model

data class PlanetsInSignsApiModel(
    private val point: String,
    private val sign: String,
    private val key: String,
) {
    val pointValue get() = point
    val signValue get() = sign
    val keyValue get() = key
}
