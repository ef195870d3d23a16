/*
 * Horoscope entry; clicked is mutable, and meta may be null, not empty.
 */
package app.astrology

data class HoroscopeModel(
    val id: Int,
    val type: Int,
    val date: String,
    var clicked: Boolean,
    val text: List<HoroscopeText>,
    val meta: Map<String, String>?
)
