/*
 * Chooses the active zodiac system from shared preferences and resolves the user's sign, deriving
 * it once from a stored birth date and caching its key. Both systems are built once per instance
 * and reused by every getter.
 */
package app.zodiac2

import android.content.SharedPreferences
import app.zodiac.ZodiacModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ZodiacPreferences(private val sharedPreferences: SharedPreferences) {

    val firstWesternSystem = FirstWesternZodiac()
    val secondWesternSystem = SecondWesternZodiac()

    val zodiacSystem: ZodiacSystem
        get() {
            // Any value other than the second system's key, including a missing one, selects the
            // first system.
            val key = sharedPreferences.getString("zodiac_system", "zodiac_system_west_1")
            return when (key) {
                "zodiac_system_west_2" -> secondWesternSystem
                else -> firstWesternSystem
            }
        }

    val currentSign: ZodiacModel
        get() {
            val currentSign = sharedPreferences.getString("pref_key_sign", "")
            if (currentSign == null || currentSign.isEmpty()) {
                // No stored sign: derive it from the birth date and remember it
                val birthTime = sharedPreferences.getString("pref_key_birth_day_and_time", "")
                val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)
                if (birthTime == null || birthTime.isEmpty()) {
                    return zodiacSystem.aries
                }
                val birthDate = simpleDateFormat.parse(birthTime)
                val calendar = Calendar.getInstance()
                calendar.time = birthDate
                // Calendar months are zero-based, hence the +1 to match the 1-based months of
                // getSignForDate.
                val zodiacModel = zodiacSystem.getSignForDate(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1)
                val sharedPreferencesEditor = sharedPreferences.edit()
                // The key is saved under the system active at this moment; after a system switch
                // the same key is looked up rather than recomputed.
                sharedPreferencesEditor.putString("pref_key_sign", zodiacModel.zodiacKey)
                sharedPreferencesEditor.apply()
                return zodiacModel
            }
            // A stored key absent from the current system's signs makes this throw.
            return zodiacSystem.findSignByKey(currentSign)!!
        }

    fun isSignChangedBetweenSystems(day: Int, month: Int): Boolean {
        return firstWesternSystem.getSignForDate(day, month).zodiacKey != secondWesternSystem.getSignForDate(day, month).zodiacKey
    }
}
