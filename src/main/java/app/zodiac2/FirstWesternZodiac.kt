/*
 * Defines one western zodiac table: twelve sign models with their date-range string resources, and
 * a month-by-month cutoff lookup that maps a day and month to a sign.
 */
package app.zodiac2

import app.zodiac.ZodiacModel
import app.zodiac.ZodiacModel.ZodiacDate
import net.pelnoria.midheaven.R

class FirstWesternZodiac : ZodiacSystem() {
    /**
     * Each model pairs the shared sign name, a key string used for lookup and storage, and this
     * system's own short and full date strings.
     */
    override val aries = ZodiacModel(R.string.zodiac_aries, "aries", ZodiacDate(R.string.zodiac_west_first_aries_dates, R.string.zodiac_west_first_aries_full_dates))
    override val taurus = ZodiacModel(R.string.zodiac_taurus, "taurus", ZodiacDate(R.string.zodiac_west_first_taurus_dates, R.string.zodiac_west_first_taurus_full_dates))
    override val gemini = ZodiacModel(R.string.zodiac_gemini, "gemini", ZodiacDate(R.string.zodiac_west_first_gemini_dates, R.string.zodiac_west_first_gemini_full_dates))
    override val cancer = ZodiacModel(R.string.zodiac_cancer, "cancer", ZodiacDate(R.string.zodiac_west_first_cancer_dates, R.string.zodiac_west_first_cancer_full_dates))
    override val leo = ZodiacModel(R.string.zodiac_leo, "leo", ZodiacDate(R.string.zodiac_west_first_leo_dates, R.string.zodiac_west_first_leo_full_dates))
    override val virgo = ZodiacModel(R.string.zodiac_virgo, "virgo", ZodiacDate(R.string.zodiac_west_first_virgo_dates, R.string.zodiac_west_first_virgo_full_dates))
    override val libra = ZodiacModel(R.string.zodiac_libra, "libra", ZodiacDate(R.string.zodiac_west_first_libra_dates, R.string.zodiac_west_first_libra_full_dates))
    override val scorpio = ZodiacModel(R.string.zodiac_scorpio, "scorpio", ZodiacDate(R.string.zodiac_west_first_scorpio_dates, R.string.zodiac_west_first_scorpio_full_dates))
    override val sagittarius = ZodiacModel(R.string.zodiac_sagittarius, "sagittarius", ZodiacDate(R.string.zodiac_west_first_sagittarius_dates, R.string.zodiac_west_first_sagittarius_full_dates))
    override val capricorn = ZodiacModel(R.string.zodiac_capricorn, "capricorn", ZodiacDate(R.string.zodiac_west_first_capricorn_dates, R.string.zodiac_west_first_capricorn_full_dates))
    override val aquarius = ZodiacModel(R.string.zodiac_aquarius, "aquarius", ZodiacDate(R.string.zodiac_west_first_aquarius_dates, R.string.zodiac_west_first_aquarius_full_dates))
    override val pisces = ZodiacModel(R.string.zodiac_pisces, "pisces", ZodiacDate(R.string.zodiac_west_first_pisces_dates, R.string.zodiac_west_first_pisces_full_dates))
    /**
     * Order runs from aries to pisces; indexOfSignByKey reports positions in this list, so
     * reordering changes those indices.
     */
    override val signs = listOf(aries, taurus, gemini, cancer, leo, virgo, libra, scorpio, sagittarius, capricorn, aquarius, pisces)

    /**
     * Month is 1-based; each month holds one cutoff day, and on or after it the later sign
     * applies, otherwise the earlier one. Day is not checked against month length, and any month
     * outside 1 to 12 yields aries.
     */
    override fun getSignForDate(day: Int, month: Int): ZodiacModel = when (month) {
        // For example, January 19 gives capricorn and January 20 gives aquarius.
        1 -> if (day >= 20) aquarius else capricorn
        2 -> if (day >= 19) pisces else aquarius
        3 -> if (day >= 21) aries else pisces
        4 -> if (day >= 20) taurus else aries
        5 -> if (day >= 21) gemini else taurus
        6 -> if (day >= 21) cancer else gemini
        7 -> if (day >= 23) leo else cancer
        8 -> if (day >= 23) virgo else leo
        9 -> if (day >= 23) libra else virgo
        10 -> if (day >= 23) scorpio else libra
        11 -> if (day >= 22) sagittarius else scorpio
        // December 22 onward returns capricorn, so the capricorn range wraps across the year end
        // into January.
        12 -> if (day >= 22) capricorn else sagittarius
        else -> aries
    }
}
