package app.api.model

import net.pelnoria.data.TimeProvider
import net.pelnoria.data.db.mooncalendar.MoonCalendarEntity

/**
 * Stored date comes from timeProvider when mapping runs; the API's own date goes into dayDate.
 */
fun MoonCalendarApiModel.toMoonCalendarEntity(timeProvider: TimeProvider) = MoonCalendarEntity(
    date = timeProvider.getNow().c(),
    dayDate = dateValue,
    dayValue = dayValue,
    houseValue = houseValue,
    signValue = signValue,
    phase = phaseValue,
)
