/*
 * Supplies the current time, timezone offset and start of day; CalendarEntryValidator reads
 * getNow.
 */
package net.pelnoria.data

import org.joda.time.DateTime

interface TimeProvider {
    fun getNow(): DateTime
    fun getTimezoneOffset(): Int
    fun getStartOfDay(): DateTime
}
