/*
 * Read-only strings linking a point to a house, plus a key.
 */
package app.api.model

data class PlanetsInHousesApiModel(
    private val point: String,
    private val house: String,
    private val key: String,
) {
    val pointValue get() = point
    val houseValue get() = house
    val keyValue get() = key
}
