/*
 * Declares the contract each zodiac table fulfils (twelve named signs, their ordered list and a
 * date lookup) plus shared key-based search over that list.
 */
package app.zodiac2

import app.zodiac.ZodiacModel

abstract class ZodiacSystem {
    abstract val aries: ZodiacModel
    abstract val taurus: ZodiacModel
    abstract val gemini: ZodiacModel
    abstract val cancer: ZodiacModel
    abstract val leo: ZodiacModel
    abstract val virgo: ZodiacModel
    abstract val libra: ZodiacModel
    abstract val scorpio: ZodiacModel
    abstract val sagittarius: ZodiacModel
    abstract val capricorn: ZodiacModel
    abstract val aquarius: ZodiacModel
    abstract val pisces: ZodiacModel
    abstract val signs: List<ZodiacModel>
    abstract fun getSignForDate(day: Int, month: Int): ZodiacModel
    fun findSignByKey(signKey: String?): ZodiacModel? = signs.firstOrNull { it.zodiacKey == signKey };
    fun indexOfSignByKey(zodiacKey: String?): Int {
        val sign = findSignByKey(zodiacKey)
        // A null or unknown key gives index 0, the first entry of signs.
        return if (sign != null) signs.indexOf(sign) else 0
    }
}
