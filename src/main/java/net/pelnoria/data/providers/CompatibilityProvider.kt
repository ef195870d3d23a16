/*
 * Serves the compatibility text, reading it from the local text table when a row exists and
 * otherwise loading it from the API and saving it. On a cache miss, fetchFromNetwork turns the
 * callback-style call into a suspend call and yields a list of TextModel. That list is turned into
 * JSON with Moshi, stored under the fixed key and returned, so the caller always gets a JSON
 * string. The stored row is keyed only by that fixed key, so a cached text is returned whatever
 * locale is passed. clearCache deletes the row, and the next call fetches again.
 */
package net.pelnoria.data.providers

import app.astrology.TextModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext
import net.pelnoria.data.ApiService
import net.pelnoria.data.MidheavenUnavailableException
import net.pelnoria.data.db.AppDatabase
import net.pelnoria.data.db.mooncalendar.TextEntity
import net.pelnoria.data.enqueueWithHandlers

class CompatibilityProvider(
    val db: AppDatabase,
    val moshi: Moshi,
    val midheavenApi: ApiService
) {
    /**
     * The same string is the row type in the text table and the content type sent to the API.
     */
    private val cacheKey = "compatibility"

    suspend fun getCompatibilityText(locale: String): String = withContext(coroutineContext) {
        val cachedEntry = fetchCachedEntry()
        if (cachedEntry != null) {
            cachedEntry.text
        } else {
            /*create adapter*/
            val type = Types.newParameterizedType(List::class.java, TextModel::class.java)
            // The adapter is for a nullable list, so a null response body is written as the JSON
            // text null rather than failing.
            val adapter: JsonAdapter<List<TextModel>?> = moshi.adapter(type)

            val compatibilities = fetchFromNetwork(locale)
            val json = adapter.toJson(compatibilities)
            // Storing before returning makes the next call take the cached branch.
            db.textDao().insert(TextEntity(cacheKey, json))
            json

        }
    }

    suspend fun clearCache() {
        db.textDao().deleteByType(cacheKey)
    }

    private suspend fun fetchCachedEntry(): TextEntity? =
        db.textDao().getByType(cacheKey)

    private suspend fun fetchFromNetwork(locale: String): List<TextModel>? =
        suspendCoroutine { cont ->
            midheavenApi.getApplicationContentAll(locale, cacheKey).enqueueWithHandlers({
                if (it.isSuccessful) {
                    cont.resume(it.body())
                } else if (it.code() in 500..599) {
                    cont.resumeWithException(MidheavenUnavailableException())
                } else {
                    cont.resumeWithException(Throwable("Remote exception. Status code: ${it.code()}"))
                }
            }, {
                // Transport failures from the second handler are rethrown at the suspension point.
                cont.resumeWithException(it)
            })

        }
}
