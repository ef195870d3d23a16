/*
 * Holds one city; the list rows show only fullName.
 */
package city

data class CityModel (
    val placeId: String,
    val name: String,
    val fullName: String
)
