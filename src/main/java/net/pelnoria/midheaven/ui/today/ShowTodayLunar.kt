package net.pelnoria.midheaven.ui.today

import com.squareup.moshi.JsonAdapter
import app.astrology.MoonCalendarModel
import app.astrology.TextModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TodayPresenter.showTodayLunar(
    adapter: JsonAdapter<List<TextModel>>,
    json: String,
    moonCalendars: List<MoonCalendarModel>?
) {
    val textItems: List<TextModel>? = adapter.fromJson(json)
    // A null list returns before lunarModel, moonCalendar or the view change, though the JSON was
    // already parsed.
    if(moonCalendars == null) return

    // Reads element 30, so the list must hold at least 31 entries or this throws.
    val moonCalendar = moonCalendars[30]
    // A null parse or no matching key leaves todayItem null, which is still stored and shown;
    // day 5 matches "day-5".
    val todayItem = textItems?.find {
        it.key == "day-${moonCalendar.day}"
    }
    lunarModel = todayItem
    this.moonCalendar = moonCalendars[30]
    // Only the view call switches to Main; the fields above are set on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        view.showLunarInfo(moonCalendars[30], todayItem)
    }
}
