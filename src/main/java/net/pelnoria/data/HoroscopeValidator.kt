package net.pelnoria.data

import net.pelnoria.data.db.horoscope.HoroscopeEntity
import org.joda.time.DateTime

/**
 * Proxy class that allows to verify
 * whether a horoscope is still valid taking
 * user's time into account
 */
class HoroscopeValidator(private val timeProvider: TimeProvider = DefaultTimeProvider()) {

    /**
     * Shifts a horoscope's appointment date according to its type
     * for validation purposes
     */
    private fun shiftAppointmentDate(horoscopeType: HoroscopeType, appointmentDate: DateTime): DateTime {
        // Maps each type to the end of its validity window; a Tomorrow date already lies one day
        // ahead.
        return when (horoscopeType) {
            HoroscopeType.Today -> appointmentDate.plusDays(1)
            HoroscopeType.Tomorrow -> appointmentDate
            HoroscopeType.Weekly -> appointmentDate.plusWeeks(1)
            HoroscopeType.Monthly -> appointmentDate.plusMonths(1)
            HoroscopeType.Yearly -> appointmentDate.plusYears(1)
        }
    }

    /**
     * Returns true when local time is before the shifted appointment. With UTC 21:00 and offset 3,
     * local 00:00 of the next day is compared. date is parsed as ISO 8601; unparseable text
     * throws IllegalArgumentException.
     */
    fun isValid(validationObject: HoroscopeEntity, type: HoroscopeType): Boolean {
        return timeProvider.getStartOfDay().plusHours(timeProvider.getTimezoneOffset())
                .isBefore(shiftAppointmentDate(type, DateTime(validationObject.date)))
    }

}
