package net.pelnoria.data

import net.pelnoria.data.db.mooncalendar.MoonCalendarEntity
import org.joda.time.DateTime

class CalendarEntryValidator(val timeProvider: TimeProvider) :
    Validator<MoonCalendarEntity> {
    /**
     * Valid only when the cache date is not behind the current time by day of year or by year;
     * failing either comparison rejects the entry.
     */
    override fun validate(validationObject: MoonCalendarEntity): Boolean {
        val cacheDate = DateTime(validationObject.cacheDate)
        val now = timeProvider.getNow()
        return cacheDate.dayOfYear >= now.dayOfYear && cacheDate.year >= now.year
    }
}
