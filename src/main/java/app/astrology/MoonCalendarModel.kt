/*
 * Moon calendar entry in which every field, including date, is nullable.
 */
package app.astrology

data class MoonCalendarModel(
    val date: String?,
    val day: Int?,
    val house: Int?,
    val sign: String?,
    val phase: String?
)
