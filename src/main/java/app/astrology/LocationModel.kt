/*
 * Location where the city and both coordinates can each be null on their own.
 */
package app.astrology

data class LocationModel(
    val city: String?,
    val lat: Double?,
    val lon: Double?
)
