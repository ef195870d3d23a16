package net.pelnoria.data

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DefaultTimeProvider : TimeProvider {

    override val now: DateTime
        get() = DateTime()

    /**
     * Whole hours only, without daylight saving.
     */
    override val timezoneOffset: Int
        get() = TimeZoneUtils.currentOffsetHours

    /**
     * The current UTC instant, time of day included.
     */
    override val startOfDay: DateTime
        get() = DateTime.now(DateTimeZone.UTC)

}
