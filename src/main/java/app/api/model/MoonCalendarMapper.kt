package app.api.model

import net.pelnoria.data.TimeProvider
import net.pelnoria.data.db.mooncalendar.MoonCalendarEntity

/**
 * The cache date comes from timeProvider when mapping runs; the API's own date goes into date.
 */
fun MoonCalendarApiModel.toMoonCalendarEntity(timeProvider: TimeProvider) = MoonCalendarEntity(
    cacheDate = timeProvider.getNow().millis,
    date = dateValue,
    day = dayValue,
    house = houseValue,
    sign = signValue,
    phase = phaseValue,
)
