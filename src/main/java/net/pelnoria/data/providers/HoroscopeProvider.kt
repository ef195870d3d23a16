/*
 * Serves horoscope text for one sign and period, reading the local database first and falling back
 * to the remote API. getHoroscope looks up the cached row with findCachedEntity and asks the
 * validator whether it can be reused. On a miss it calls requestRemote, which turns a
 * callback-based network call into a suspend call. It then stores every sign in the response
 * through buildEntity and returns the requested sign through convertEntity. Each sign and period
 * pair owns one numeric row type from signTypeIds, and text and meta are stored as Moshi JSON
 * strings.
 */
package net.pelnoria.data.providers

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.api.model.HoroscopeApiList
import app.api.model.toTextModel
import app.astrology.HoroscopeModel
import net.pelnoria.data.ApiService
import net.pelnoria.data.HoroscopeType
import net.pelnoria.data.HoroscopeValidator
import net.pelnoria.data.MidheavenUnavailableException
import net.pelnoria.data.db.AppDatabase
import net.pelnoria.data.db.horoscope.HoroscopeEntity
import net.pelnoria.data.enqueueWithHandlers
import net.pelnoria.data.model.HoroscopeAPIModel
import net.pelnoria.data.model.LocalizedTextContent
import retrofit2.Call
import timber.log.Timber
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Delegates to its own scope on Dispatchers.IO, so the coroutineContext used by getHoroscope runs
 * the lookup and database writes on the IO dispatcher.
 */
class HoroscopeProvider(
    val db: AppDatabase,
    private val midheavenApi: ApiService,
    val moshi: Moshi,
    private val signMatchProvider: SignMatchProvider,
    private val horoscopeValidator: HoroscopeValidator = HoroscopeValidator()
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    suspend fun getHoroscope(
        type: HoroscopeType,
        locale: String,
        sign: String,
        gmtOffsetSeconds: Int
    ): HoroscopeModel? = withContext(coroutineContext) {
        // A cached row is returned only when the validator accepts it for this type; a missing or
        // rejected row falls through to the network.
        val cached = findCachedEntity(type, sign)?.takeIf { horoscopeValidator.isValid(it, type) }
        if (cached != null) {
            return@withContext convertEntity(cached, type.typeId)
        }
        // Only a Today miss invalidates the sign-match provider; the other periods skip this step.
        if (type == HoroscopeType.Today) {
            signMatchProvider.invalidate()
        }
        val response = requestRemote(type, locale, gmtOffsetSeconds)
        var result: HoroscopeModel? = null
        // The response holds entries for many signs, and all of them are stored, so one fetch
        // fills the cache for other signs too. The result is the last entry whose sign equals the
        // request, or null if none matches.
        for (item in response.dataValue) {
            val entity = buildEntity(item, type, locale)
            db.horoscopeDao().insert(entity)
            if (entity.sign == sign) {
                result = convertEntity(entity, type.typeId)
            }
        }
        result
    }

    /**
     * The id is a row type from signTypeIds, for example 7 for aries with type id 1. Nothing
     * happens if no row has that type.
     */
    suspend fun updateHoroscopeClickedStatus(id: Int) {
        db.horoscopeDao().getByType(id)?.apply {
            clicked = true
            db.horoscopeDao().update(this)
        }
    }

    // Cached row type ids keyed by "<sign>_<horoscope type id>".
    private val signTypeIds = mapOf(
        "aries_0" to 6,
        "aries_1" to 7,
        "aries_2" to 8,
        "aries_3" to 9,
        "aries_4" to 10,
        "taurus_0" to 11,
        "taurus_1" to 12,
        "taurus_2" to 13,
        "taurus_3" to 14,
        "taurus_4" to 15,
        "gemini_0" to 16,
        "gemini_1" to 17,
        "gemini_2" to 18,
        "gemini_3" to 19,
        "gemini_4" to 20,
        "cancer_0" to 21,
        "cancer_1" to 22,
        "cancer_2" to 23,
        "cancer_3" to 24,
        "cancer_4" to 25,
        "leo_0" to 26,
        "leo_1" to 27,
        "leo_2" to 28,
        "leo_3" to 29,
        "leo_4" to 30,
        "virgo_0" to 31,
        "virgo_1" to 32,
        "virgo_2" to 33,
        "virgo_3" to 34,
        "virgo_4" to 35,
        "libra_0" to 36,
        "libra_1" to 37,
        "libra_2" to 38,
        "libra_3" to 39,
        "libra_4" to 40,
        "scorpio_0" to 41,
        "scorpio_1" to 42,
        "scorpio_2" to 43,
        "scorpio_3" to 44,
        "scorpio_4" to 45,
        "sagittarius_0" to 46,
        "sagittarius_1" to 47,
        "sagittarius_2" to 48,
        "sagittarius_3" to 49,
        "sagittarius_4" to 50,
        "capricorn_0" to 51,
        "capricorn_1" to 52,
        "capricorn_2" to 53,
        "capricorn_3" to 54,
        "capricorn_4" to 55,
        "aquarius_0" to 56,
        "aquarius_1" to 57,
        "aquarius_2" to 58,
        "aquarius_3" to 59,
        "aquarius_4" to 60,
        "pisces_0" to 61,
        "pisces_1" to 62,
        "pisces_2" to 63,
        "pisces_3" to 64,
        "pisces_4" to 65
    )

    /**
     * Builds a row from one API entry, with content and meta serialized to JSON text and clicked
     * reset to false. A null meta stays null rather than becoming an empty object.
     */
    private fun buildEntity(
        apiModel: HoroscopeAPIModel,
        type: HoroscopeType,
        locale: String
    ): HoroscopeEntity {
        val contentSerialized = moshi
            .adapter<List<LocalizedTextContent>>(
                Types.newParameterizedType(
                    List::class.java,
                    LocalizedTextContent::class.java
                )
            )
            .run { toJson(apiModel.content) }
        val metaSerialized = moshi
            .adapter<Map<String, String>>(
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    String::class.java
                )
            )
            .run { apiModel.meta?.let { toJson(it) } }

        // The key pairs the API's sign string with the period id. For example, "leo" with type id
        // 2 gives "leo_2", which maps to 28. A sign spelled any other way, such as "Leo", has no
        // entry, and the !! throws.
        val typeId = signTypeIds["${apiModel.sign}_${type.typeId}"]!!

        return HoroscopeEntity(
            type = typeId,
            text = contentSerialized,
            date = apiModel.appointmentDate,
            sign = apiModel.sign,
            clicked = false,
            locale = locale,
            meta = metaSerialized
        )
    }

    /**
     * Reverses buildEntity. Here id is the row type and type is the period id passed as ordinal. A
     * null text column or JSON that parses to null throws at the !!.
     */
    private fun convertEntity(entity: HoroscopeEntity, ordinal: Int): HoroscopeModel {
        val textParsed = moshi
            .adapter<List<LocalizedTextContent>>(
                Types.newParameterizedType(
                    List::class.java,
                    LocalizedTextContent::class.java
                )
            )
            .fromJson(entity.text!!)!!
        val metaParsed = moshi
            .adapter<Map<String, String>>(
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    String::class.java
                )
            )
            .run { entity.meta?.let { fromJson(it) } }
        val content = textParsed.map { model -> model.toTextModel() }
        return HoroscopeModel(
            id = entity.type,
            type = ordinal,
            date = entity.date,
            clicked = entity.clicked,
            text = content,
            meta = metaParsed
        )
    }

    /**
     * Suspends until the enqueued call reports back once. A successful response must carry a body.
     * A 5xx status, such as 503, becomes MidheavenUnavailableException. Any other error status,
     * such as 404, becomes a Throwable with the message "Remote exception. Status code: 404".
     * Transport failures are rethrown unchanged.
     */
    private suspend fun requestRemote(
        type: HoroscopeType,
        lang: String,
        gmtOffset: Int
    ): HoroscopeApiList = suspendCoroutine { continuation ->
        val call: Call<HoroscopeApiList> = when (type) {
            HoroscopeType.Today -> midheavenApi.getDailyHoroscopeToday(lang, gmtOffset)
            HoroscopeType.Tomorrow -> midheavenApi.getDailyHoroscopeTomorrow(lang, gmtOffset)
            HoroscopeType.Weekly -> midheavenApi.getWeeklyHoroscope(lang, gmtOffset)
            HoroscopeType.Monthly -> midheavenApi.getMonthlyHoroscope(lang, gmtOffset)
            HoroscopeType.Yearly -> midheavenApi.getYearlyHoroscope(lang, gmtOffset)
        }
        call.enqueueWithHandlers(
            onResponse = { response ->
                if (response.isSuccessful) {
                    continuation.resume(response.body()!!)
                } else {
                    Timber.e(response.message())
                    if (response.code() in 500..599) {
                        continuation.resumeWithException(MidheavenUnavailableException())
                    } else {
                        continuation.resumeWithException(Throwable("Remote exception. Status code: ${response.code()}"))
                    }
                }
            },
            onFailure = { error -> continuation.resumeWithException(error) }
        )
    }

    /**
     * Uses the same key scheme as buildEntity, so it reads the slot a fetch for this sign and
     * period wrote. An unknown sign throws at the !!.
     */
    private suspend fun findCachedEntity(
        type: HoroscopeType,
        sign: String
    ): HoroscopeEntity? {
        val typeId = signTypeIds["${sign}_${type.typeId}"]!!
        return db.horoscopeDao().getByType(typeId)
    }

    /**
     * The type argument is not used; every call deletes all horoscope rows.
     */
    private suspend fun clearHoroscopeTable(type: HoroscopeType) {
        db.horoscopeDao().deleteAll()
    }

    /**
     * Each of the five calls empties the whole table, so the table is already empty after the
     * first call.
     */
    suspend fun clearAllCachedData() {
        withContext(Dispatchers.IO) {
            clearHoroscopeTable(HoroscopeType.Yearly)
            clearHoroscopeTable(HoroscopeType.Monthly)
            clearHoroscopeTable(HoroscopeType.Today)
            clearHoroscopeTable(HoroscopeType.Weekly)
            clearHoroscopeTable(HoroscopeType.Tomorrow)
        }
    }
}
