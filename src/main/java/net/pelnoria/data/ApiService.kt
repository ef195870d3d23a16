/*
 * Declares the backend's HTTP GET endpoints for Retrofit to implement. Each method returns an
 * unstarted Call that does nothing until it is enqueued or executed, and its body is converted
 * into the declared model type. Most horoscope and content calls send the same locale and integer
 * tz query pair. The relative v2 paths are resolved against the Retrofit base URL.
 */
package net.pelnoria.data

import app.api.model.GreetingApiModel
import app.api.model.HoroscopeApiList
import app.api.model.HoroscopeMatches
import app.api.model.MoonCalendarApiModel
import app.api.model.StatusApiModel
import app.api.model.TodaySongApiModel
import app.astrology.AppUpdateStatus
import app.astrology.QuoteModel
import app.astrology.TextModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API declaration
 */
interface ApiService {

    @GET("v2/status")
    @Headers("Content-type: application/json")
    fun getStatus(): Call<StatusApiModel>

    @GET("v2/greeting")
    @Headers("Content-type: application/json")
    fun getGreeting(@Query("locale") locale: String,
                    @Query("tz") timeZone: Int)
    : Call<GreetingApiModel>

    @GET("v2/horoscope/daily/today")
    @Headers("Content-type: application/json")
    fun getDailyHoroscopeToday(@Query("locale") locale: String,
                               @Query("tz") timeZoneOffset: Int)
    : Call<HoroscopeApiList>

    @GET("v2/horoscope/daily/tomorrow")
    @Headers("Content-type: application/json")
    fun getDailyHoroscopeTomorrow(@Query("locale") locale: String,
                                  @Query("tz") timeZoneOffset: Int)
    : Call<HoroscopeApiList>

    @GET("v2/horoscope/weekly")
    @Headers("Content-type: application/json")
    fun getWeeklyHoroscope(@Query("locale") locale: String,
                           @Query("tz") timeZoneOffset: Int)
    : Call<HoroscopeApiList>

    @GET("v2/horoscope/monthly")
    @Headers("Content-type: application/json")
    fun getMonthlyHoroscope(@Query("locale") locale: String,
                            @Query("tz") timeZoneOffset: Int)
    : Call<HoroscopeApiList>

    /**
     * Uses the same path as getYearlyHoroscope, but every flag is sent each time, as true or
     * false, and the body is read as a map of HoroscopeApiList values keyed by string. Kotlin
     * callers that leave out a flag get false through the generated default-argument method.
     */
    @GET("v2/horoscope/yearly")
    @Headers("Content-type: application/json")
    fun getYearlyHoroscopes(@Query("locale") locale: String,
                            @Query("tz") timeZoneOffset: Int,
                            @Query("today") today: Boolean = false,
                            @Query("tomorrow") tomorrow: Boolean = false,
                            @Query("weekly") weekly: Boolean = false,
                            @Query("monthly") monthly: Boolean = false,
                            @Query("yearly") yearly: Boolean = false)
    : Call<Map<String, HoroscopeApiList>>

    @GET("v2/horoscope/yearly")
    @Headers("Content-type: application/json")
    fun getYearlyHoroscope(@Query("locale") locale: String,
                           @Query("tz") timeZoneOffset: Int)
    : Call<HoroscopeApiList>

    /**
     * The body is decoded as a map keyed by string, with one HoroscopeMatches per key.
     */
    @GET("v2/horoscope/matches")
    @Headers("Content-type: application/json")
    fun getHoroscopeMatches(@Query("locale") locale: String,
                            @Query("tz") timeZoneOffset: Int)
    : Call<Map<String, HoroscopeMatches>>

    @GET("v2/citation")
    @Headers("Content-type: application/json")
    fun getCitation(@Query("locale") locale: String,
                    @Query("tz") timeZone: Int)
    : Call<QuoteModel>

    /**
     * Unlike the other calls, this one sends only tz and no locale, and it expects a JSON list.
     */
    @GET("v2/lunar")
    @Headers("Content-type: application/json")
    fun getLunar(@Query("tz") timeZoneOffset: Int)
    : Call<List<MoonCalendarApiModel>>

    /**
     * Retrofit URL-encodes sign before putting it into the path, so a value containing a slash
     * cannot add path segments.
     */
    @GET("v2/song/{sign}")
    @Headers("Content-type: application/json")
    fun getSong(@Path("sign") sign: String,
                @Query("locale") locale: String,
                @Query("tz") timeZone: Int)
    : Call<TodaySongApiModel>

    /**
     * Path values are bound by annotation name, not by argument order, so locale fills the second
     * segment. Each list element is sent as its own keys[] parameter, for example
     * keys[]=a&keys[]=b, and an empty list sends none.
     */
    @GET("v2/application-content/{type}/{locale}")
    @Headers("Content-type: application/json")
    fun getApplicationContent(@Path("locale") locale: String,
                              @Path("type") type: String,
                              @Query("keys[]") keys: List<String>)
    : Call<List<TextModel>>

    /**
     * This overload without keys targets the same /all URL as getApplicationContentAll.
     */
    @GET("v2/application-content/{type}/{locale}/all")
    @Headers("Content-type: application/json")
    fun getApplicationContent(@Path("locale") locale: String,
                              @Path("type") type: String)
    : Call<List<TextModel>>

    @GET("v2/application-content/{type}/{locale}/all")
    @Headers("Content-type: application/json")
    fun getApplicationContentAll(@Path("locale") locale: String,
                                 @Path("type") type: String)
    : Call<List<TextModel>>

    /**
     * Both revision numbers go out as query parameters, and the platform segment is fixed in the
     * path.
     */
    @GET("v2/application/updateStatus/android")
    @Headers("Content-type: application/json")
    fun getAppUpdateStatus(@Query("currentRevision") currentRevision: Int,
                           @Query("remoteRevision") remoteRevision: Int) : Call<AppUpdateStatus>

}
