/*
 * Defines a second western zodiac table with the same twelve sign keys as the first but its own
 * date-range resources and later cutoff days in most months.
 */
package app.zodiac2

import app.zodiac.ZodiacModel
import app.zodiac.ZodiacModel.ZodiacDate
import net.pelnoria.midheaven.R

class SecondWesternZodiac : ZodiacSystem() {
    /**
     * Keys match those in the first table, so a stored key resolves in either system.
     */
    override val aries = ZodiacModel(R.string.zodiac_aries, "aries", ZodiacDate(R.string.zodiac_west_second_aries_dates, R.string.zodiac_west_second_aries_full_dates))
    override val taurus = ZodiacModel(R.string.zodiac_taurus, "taurus", ZodiacDate(R.string.zodiac_west_second_taurus_dates, R.string.zodiac_west_second_taurus_full_dates))
    override val gemini = ZodiacModel(R.string.zodiac_gemini, "gemini", ZodiacDate(R.string.zodiac_west_second_gemini_dates, R.string.zodiac_west_second_gemini_full_dates))
    override val cancer = ZodiacModel(R.string.zodiac_cancer, "cancer", ZodiacDate(R.string.zodiac_west_second_cancer_dates, R.string.zodiac_west_second_cancer_full_dates))
    override val leo = ZodiacModel(R.string.zodiac_leo, "leo", ZodiacDate(R.string.zodiac_west_second_leo_dates, R.string.zodiac_west_second_leo_full_dates))
    override val virgo = ZodiacModel(R.string.zodiac_virgo, "virgo", ZodiacDate(R.string.zodiac_west_second_virgo_dates, R.string.zodiac_west_second_virgo_full_dates))
    override val libra = ZodiacModel(R.string.zodiac_libra, "libra", ZodiacDate(R.string.zodiac_west_second_libra_dates, R.string.zodiac_west_second_libra_full_dates))
    override val scorpio = ZodiacModel(R.string.zodiac_scorpio, "scorpio", ZodiacDate(R.string.zodiac_west_second_scorpio_dates, R.string.zodiac_west_second_scorpio_full_dates))
    override val sagittarius = ZodiacModel(R.string.zodiac_sagittarius, "sagittarius", ZodiacDate(R.string.zodiac_west_second_sagittarius_dates, R.string.zodiac_west_second_sagittarius_full_dates))
    override val capricorn = ZodiacModel(R.string.zodiac_capricorn, "capricorn", ZodiacDate(R.string.zodiac_west_second_capricorn_dates, R.string.zodiac_west_second_capricorn_full_dates))
    override val aquarius = ZodiacModel(R.string.zodiac_aquarius, "aquarius", ZodiacDate(R.string.zodiac_west_second_aquarius_dates, R.string.zodiac_west_second_aquarius_full_dates))
    override val pisces = ZodiacModel(R.string.zodiac_pisces, "pisces", ZodiacDate(R.string.zodiac_west_second_pisces_dates, R.string.zodiac_west_second_pisces_full_dates))
    /**
     * Same aries-to-pisces order as the first table, keeping positions from indexOfSignByKey
     * consistent across systems.
     */
    override val signs = listOf(aries, taurus, gemini, cancer, leo, virgo, libra, scorpio, sagittarius, capricorn, aquarius, pisces)

    /**
     * Each month compares the day with one cutoff; days on or past it take the later sign. Months
     * outside 1 to 12 fall through to aries.
     */
    override fun getSignForDate(day: Int, month: Int): ZodiacModel = when (month) {
        // January 20 gives capricorn here but aquarius in the first table, one of the days
        // isSignChangedBetweenSystems detects.
        1 -> if (day >= 21) aquarius else capricorn
        2 -> if (day >= 20) pisces else aquarius
        3 -> if (day >= 21) aries else pisces
        4 -> if (day >= 21) taurus else aries
        5 -> if (day >= 22) gemini else taurus
        6 -> if (day >= 22) cancer else gemini
        7 -> if (day >= 23) leo else cancer
        // August is the one month whose cutoff is earlier than the first table's: August 22 is
        // virgo here and leo there.
        8 -> if (day >= 22) virgo else leo
        // September 23 stays virgo here, while the first table already returns libra.
        9 -> if (day >= 24) libra else virgo
        10 -> if (day >= 24) scorpio else libra
        11 -> if (day >= 23) sagittarius else scorpio
        12 -> if (day >= 23) capricorn else sagittarius
        else -> aries
    }
}
