/*
 * Serves a moon calendar and its explanatory text by checking three tiers in turn: an in-memory
 * ValidatedField, the database, then the remote API. getMoonCalendar reuses stored days while a
 * later entry still validates; otherwise it fetches, replaces every stored row and refills memory.
 * getMoonCalendarText follows the same order but keeps the fetched list as one JSON string under
 * the calendar type. Remote calls turn callback-style enqueue into suspending calls with
 * suspendCoroutine. Database and network work runs on the Dispatchers.IO scope the class exposes
 * as its coroutine context.
 */
package net.pelnoria.data.providers

import app.api.model.MoonCalendarApiModel
import app.api.model.toMoonCalendarEntity
import app.astrology.MoonCalendarModel
import app.astrology.TextModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.pelnoria.data.ApiService
import net.pelnoria.data.CalendarEntryValidator
import net.pelnoria.data.DefaultTimeProvider
import net.pelnoria.data.MidheavenUnavailableException
import net.pelnoria.data.TimeProvider
import net.pelnoria.data.ValidatedField
import net.pelnoria.data.Validator
import net.pelnoria.data.db.AppDatabase
import net.pelnoria.data.db.mooncalendar.MoonCalendarEntity
import net.pelnoria.data.db.mooncalendar.TextEntity
import net.pelnoria.data.enqueueWithHandlers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class MoonCalendarProvider(
    val db: AppDatabase,
    val moshi: Moshi,
    val midheavenApi: ApiService,
    private val timeProvider: TimeProvider = DefaultTimeProvider()
) : CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.IO)
    private val calendarType = "moon"
    private val calendarEntryValidator = CalendarEntryValidator(timeProvider)

    /**
     * The memory cache counts as valid only when it holds entries and its first entry passes
     * calendarEntryValidator.
     */
    private val calendarCache = ValidatedField(
        Validator.fromPredicate { entries: List<MoonCalendarEntity> ->
            entries.isNotEmpty() && calendarEntryValidator.validate(entries[0])
        }
    )

    private val textCache = ValidatedField<String>()

    /**
     * Delegating to the IO scope makes each withContext(coroutineContext) below move the database
     * and network work onto Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    suspend fun getMoonCalendar(timeZone: Int): List<MoonCalendarModel> {
        if (calendarCache.isValid()) {
            return toModels(calendarCache.value!!)
        }

        return withContext(coroutineContext) {
            val cached = loadCachedDays()
            // A single stored day is never reused, so it always leads to a remote fetch.
            if (cached.size > 1) {
                // The stored days are reused while the entry past the middle is still valid
                val middleIndex = minOf(cached.size / 2 + 1, cached.size - 1)
                // For 10 stored days the index is min(6, 9) = 6. For 2 days it is min(2, 1) = 1,
                // the last entry, so the index never goes past the end.
                val middle = cached[middleIndex]
                if (calendarEntryValidator.validate(middle)) {
                    val models = toModels(cached)
                    // Filling memory here lets the next call return without touching the database.
                    calendarCache.value = cached
                    return@withContext models
                }
            }

            val remote = fetchRemoteDays(timeZone)
            val entities = remote.map { it.toMoonCalendarEntity(timeProvider) }
            // Deleting before inserting keeps days from an earlier fetch out of the stored set.
            db.moonCalendarDao().deleteAll()
            db.moonCalendarDao().insertAll(entities)
            calendarCache.value = entities
            toModels(entities)
        }
    }

    suspend fun getMoonCalendarText(locale: String): String {
        if (textCache.isValid()) {
            return textCache.value!!
        }

        return withContext(coroutineContext) {
            // Any stored text for this calendar type is used before the API is tried, and it also
            // fills the memory cache.
            loadCachedText()?.let {
                textCache.value = it.text
                return@withContext it.text
            }

            val type = Types.newParameterizedType(List::class.java, TextModel::class.java)
            val adapter: JsonAdapter<List<TextModel>> = moshi.adapter(type)
            val texts = fetchRemoteText(locale)
            // The fetched list is turned back into JSON so that memory, the database and callers
            // all hold the same String form.
            val serialized = adapter.toJson(texts)
            textCache.value = serialized
            db.textDao().insert(TextEntity(calendarType, serialized))
            serialized
        }
    }

    /**
     * Only the text caches are cleared, and the calendar days stay in memory and in the database.
     */
    suspend fun clearCache() {
        textCache.clear()
        db.textDao().deleteByType(calendarType)
    }

    private suspend fun fetchRemoteDays(timeZone: Int) = suspendCoroutine<List<MoonCalendarApiModel>> { continuation ->
        midheavenApi.getLunar(timeZone).enqueueWithHandlers(
            onResponse = { response ->
                if (response.isSuccessful) {
                    continuation.resume(response.body()!!)
                } else if (response.code() in 500..599) {
                    continuation.resumeWithException(MidheavenUnavailableException())
                } else {
                    continuation.resumeWithException(
                        Throwable("Moon calendar Remote exception. Status code: ${response.code()}")
                    )
                }
            },
            onFailure = { throwable -> continuation.resumeWithException(throwable) }
        )
    }

    private suspend fun fetchRemoteText(locale: String) = suspendCoroutine<List<TextModel>> { continuation ->
        midheavenApi.getApplicationContentAll(locale, calendarType).enqueueWithHandlers(
            onResponse = { response ->
                if (response.isSuccessful) {
                    continuation.resume(response.body()!!)
                } else {
                    continuation.resumeWithException(
                        Throwable("Remote exception. Status code: ${response.code()}")
                    )
                }
            },
            onFailure = { throwable -> continuation.resumeWithException(throwable) }
        )
    }

    private suspend fun loadCachedDays(): List<MoonCalendarEntity> =
        db.moonCalendarDao().getAll()

    private suspend fun loadCachedText(): TextEntity? =
        db.textDao().getByType(calendarType)

    private fun toModels(entities: List<MoonCalendarEntity>): List<MoonCalendarModel> {
        return entities.map { entity ->
            MoonCalendarModel(
                date = entity.date,
                day = entity.day,
                house = entity.house,
                sign = entity.sign,
                phase = entity.phase
            )
        }.distinctBy { model -> model.date }
    }
}
