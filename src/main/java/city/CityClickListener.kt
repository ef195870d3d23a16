/*
 * Callback that the city list calls with the city whose row was tapped.
 */
package city

interface CityClickListener {
    fun onCityClick(city: CityModel)
}
