/*
 * Checks under Robolectric how ZodiacPreferences turns the stored birth date and the chosen zodiac
 * system into the current sign. It also checks that a sign's name and date range resolve to string
 * resources.
 */
package app.zodiac2

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZodiacPreferencesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)

    /**
     * Clears the preferences first so each call sees only the two keys it sets; commit writes them
     * synchronously before ZodiacPreferences reads them.
     */
    private fun signFor(birth: String, system: String): String {
        prefs.edit().clear().putString("zodiac_system", system).putString("pref_key_birth_day_and_time", birth).commit()
        return ZodiacPreferences(prefs).currentSign.zodiacKey
    }

    @Test
    fun signFollowsTheChosenSystemOnBothSidesOfABoundary() {
        assertEquals("capricorn", signFor("01/19/1990 10:00:00", "zodiac_system_west_1"))
        assertEquals("aquarius", signFor("01/20/1990 10:00:00", "zodiac_system_west_1"))
        // January 20 is Aquarius under west_1 but Capricorn under west_2, and computing the sign
        // writes it back under pref_key_sign.
        assertEquals("capricorn", signFor("01/20/1990 10:00:00", "zodiac_system_west_2"))
        assertEquals("capricorn", prefs.getString("pref_key_sign", null))
        assertEquals(true, ZodiacPreferences(prefs).isSignChangedBetweenSystems(20, 1))
    }

    @Test
    fun signNamesAndDatesResolve() {
        val capricorn = FirstWesternZodiac().capricorn
        assertEquals("Capricorn", context.getString(capricorn.zodiacName))
        assertEquals("December 22 – January 19", context.getString(capricorn.zodiacDates.fullDate))
    }
}
