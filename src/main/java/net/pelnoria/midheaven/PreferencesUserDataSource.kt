package net.pelnoria.midheaven

import android.content.SharedPreferences
import app.astrology.LocationModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import birthinfo.BirthInfoProvider

class PreferencesUserDataSource(
    private val sharedPreferences: SharedPreferences,
    private val moshi: Moshi
) : BirthInfoProvider {

    /**
     * Pattern of the stored birth value, e.g. "03/21/1990 14:30:00". Locale.US keeps parsing
     * independent of the device locale. A new one each time: the chart and its keys are read at
     * once, and one SimpleDateFormat shared between threads garbles the date.
     */
    private val dateFormat get() = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US)

    override fun getLocation(): LocationModel {
        val adapter: JsonAdapter<LocationModel> = moshi.adapter(LocationModel::class.java)
        // An absent key gives an empty string, and parsing it fails, so a location must be saved
        // first.
        val locationString = sharedPreferences.getString("pref_key_location", "")!!
        return adapter.fromJson(locationString)!!
    }

    override fun getBirthDateTime(): DateTime {
        // An absent key gives an empty string, which parse rejects with an exception.
        val dateString = sharedPreferences.getString("pref_key_birth_day_and_time", "")!!
        val date = dateFormat.parse(dateString)
        // Keeps the wall-clock fields and relabels them as UTC, so 14:30 parsed in the device zone
        // stays 14:30 UTC.
        return DateTime(date).withZoneRetainFields(DateTimeZone.UTC)
    }
}
