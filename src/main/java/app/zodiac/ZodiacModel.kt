/*
 * Zodiac entry with an integer name, a string key and a nested short and full integer date.
 */
package app.zodiac

data class ZodiacModel(
    var zodiacName: Int,
    var zodiacKey: String,
    var zodiacDates: ZodiacDate
) {
    data class ZodiacDate (
        val shortDate: Int,
        val fullDate: Int
    )
}
