/*
 * Looks up the match texts for one sign in three tiers: a one-entry in-memory cache, then the
 * local database, then a remote request whose answer for every sign is written to the database.
 * Work runs on Dispatchers.IO through the class's own scope, and the remote callback is bridged
 * into a suspend call. Rows also carry per-category clicked flags. Updating them clears the cache
 * so the next lookup rereads the row, and invalidate empties both the table and the cache.
 */
package net.pelnoria.data.providers

import app.api.model.HoroscopeMatches
import app.api.model.toMatchesItem
import app.astrology.SignMatch
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.pelnoria.data.ApiService
import net.pelnoria.data.MidheavenUnavailableException
import net.pelnoria.data.TimeZoneUtils
import net.pelnoria.data.ValidatedField
import net.pelnoria.data.db.AppDatabase
import net.pelnoria.data.db.signmatch.SignMatchEntity
import net.pelnoria.data.enqueueWithHandlers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SignMatchProvider(
    val db: AppDatabase,
    private val midheavenApi: ApiService,
    val moshi: Moshi
) : CoroutineScope {
    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    private val cache = ValidatedField<SignMatch>()

    /**
     * The cache holds only the last sign returned, so asking for a different sign goes to the
     * database and then replaces the cached entry.
     */
    suspend fun getSignMatch(locale: String, sign: String): SignMatch? =
        if (cache.isValid() && cache.value!!.key == sign) {
            cache.value!!
        } else withContext(coroutineContext) {
            // A stored row wins. Only a sign with no row triggers the remote call, and that one
            // response seeds rows for every sign in it with all clicked flags false.
            val signMatch = db.signMatchDao().findBySign(sign)?.let { matchEntity ->
                SignMatch(
                    matchEntity.signText,
                    matchEntity.relationshipSignText,
                    matchEntity.businessSignText,
                    matchEntity.moneySignText,
                    matchEntity.isRelationshipSignClickedFlag,
                    matchEntity.isBusinessSignClickedFlag,
                    matchEntity.isMoneySignClickedFlag
                )
            } ?: requestSignMatches(locale).let { horoscopeResponse ->
                horoscopeResponse.keys.forEach { keySign ->
                    horoscopeResponse[keySign]?.let { horoscopeMatches ->
                        db.signMatchDao().insert(
                            SignMatchEntity(
                                keySign,
                                horoscopeMatches.relationshipsValue,
                                horoscopeMatches.businessValue,
                                horoscopeMatches.moneyValue,
                                false,
                                false,
                                false
                            )
                        )
                    }
                }
                // The result comes from the fetched response, not the inserted rows, and is null
                // if the response lacks this sign.
                horoscopeResponse[sign]?.toMatchesItem(sign)
            }
            cache.value = signMatch
            signMatch
        }

    suspend fun invalidate() {
        db.signMatchDao().deleteAll()
        cache.clear()
    }

    suspend fun updateSignMatchCache(signMatch: SignMatch) {
        // Only an existing row is changed; with no row for the key, neither the cache nor the
        // database is touched.
        db.signMatchDao().findBySign(signMatch.key)?.apply {
            businessSignClicked = signMatch.businessSignClicked
            relationshipSignClicked = signMatch.friendshipSignClicked
            moneySignClicked = signMatch.loveSignClicked
        }?.let { entity ->
            cache.clear()
            // The cache is cleared before the write so a later lookup rereads the row instead of
            // returning the earlier SignMatch.
            db.signMatchDao().update(entity)
        }
    }

    /**
     * The coroutine resumes from whichever handler fires: 5xx statuses become
     * MidheavenUnavailableException, other failed statuses become a Throwable with the code, and
     * transport errors pass through.
     */
    private suspend fun requestSignMatches(locale: String) : Map<String, HoroscopeMatches> = suspendCoroutine { cont ->
        midheavenApi.getHoroscopeMatches(locale, TimeZoneUtils.currentOffsetHours).enqueueWithHandlers(
            { response ->
                if (response.isSuccessful) {
                    cont.resume((response.body())!!)
                } else if (response.code() in 500..599) {
                    cont.resumeWithException(MidheavenUnavailableException())
                } else {
                    cont.resumeWithException(Throwable("Remote exception. Status code: ${response.code()}"))
                }
            },
            {
                cont.resumeWithException(it)
            })
    }
}
