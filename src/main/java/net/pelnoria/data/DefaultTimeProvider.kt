/*
 * Supplies the current local time, the default zone's raw hour offset, and the current moment in
 * UTC.
 */
package net.pelnoria.data

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DefaultTimeProvider : TimeProvider {

    override fun getNow() = DateTime()

    override fun getTimezoneOffset() = TimeZoneUtils.currentOffsetHours

    override fun getStartOfDay(): DateTime = DateTime.now(DateTimeZone.UTC)

}
