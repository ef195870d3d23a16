/*
 * Supplies the sign content for a locale as one JSON string. It tries an in-memory cache first,
 * then a stored text row tagged SIGN_TAG, and last a remote request whose TextModel list is
 * serialized with Moshi and then cached and stored. Invalidation deletes that row and clears the
 * cache together, so the next call goes back to the network.
 */
package net.pelnoria.data.providers

import app.astrology.TextModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.withContext
import net.pelnoria.data.ApiService
import net.pelnoria.data.MidheavenUnavailableException
import net.pelnoria.data.ValidatedField
import net.pelnoria.data.db.AppDatabase
import net.pelnoria.data.db.mooncalendar.TextEntity
import net.pelnoria.data.enqueueWithHandlers
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal class SignProvider(
    val db: AppDatabase,
    val moshi: Moshi,
    val midheavenApi: ApiService
) {
    private val SIGN_TAG = "sign"
    private val cache = ValidatedField<String>()

    /**
     * Neither the cache nor the stored row is keyed by locale, so once filled, the same text is
     * returned for any locale until invalidated.
     */
    suspend fun getSignText(locale: String): String =
        if (cache.isValid()) {
            cache.value!!
        } else withContext(coroutineContext) {
            val signText = queryStoredSign()?.let { stored ->
                cache.value = stored.text
                stored.text
            } ?: run {
                // Builds the List<TextModel> type so Moshi can create an adapter for the generic
                // list.
                val sign: ParameterizedType =
                    Types.newParameterizedType(List::class.java, TextModel::class.java)
                val jsonAdapter: JsonAdapter<List<TextModel>> = moshi.adapter(sign)
                val signTextTags = requestSignText(locale)
                jsonAdapter.toJson(signTextTags).also { text ->
                    cache.value = text
                    db.textDao().insert(TextEntity(SIGN_TAG, text))
                }
            }
            signText
        }

    suspend fun invalidateSignCache() {
        db.textDao().deleteByType(SIGN_TAG)
        cache.clear()
    }

    private suspend fun queryStoredSign(): TextEntity? = db.textDao().getByType(SIGN_TAG)

    /**
     * Handles statuses the same way as requestSignMatches: 5xx becomes
     * MidheavenUnavailableException and any other failure becomes a Throwable carrying the code.
     */
    private suspend fun requestSignText(locale: String): List<TextModel> =
        suspendCoroutine { cont ->
            midheavenApi.getApplicationContentAll(locale, SIGN_TAG).enqueueWithHandlers(
                { response ->
                    if (response.isSuccessful) {
                        cont.resume(response.body()!!)
                    } else if (response.code() in 500..599) {
                        cont.resumeWithException(MidheavenUnavailableException())
                    } else {
                        cont.resumeWithException(
                            Throwable("Remote exception. Status code: ${response.code()}")
                        )
                    }
                },
                {
                    cont.resumeWithException(it)
                })
        }
}
