/*
 * Supplies a natal chart's key lists, celebrity entries, chart image data and text content, each
 * taken from memory, then from the database, then from the remote APIs. getRendaLia and
 * getRendaLiaImage check their ValidatedField cache first. On a miss they read stored rows, and
 * only when none exist do they call the network. Those network calls turn callback-based requests
 * into suspend calls with suspendCoroutine, then store the result before filling the cache.
 * getRendaLiaText keeps only a database row and has no memory cache. invalidateData clears both
 * caches and the key and image tables, so the next call fetches again; stored text is cleared only
 * by deleteRendaLiaText.
 */
package net.pelnoria.data.providers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext
import net.pelnoria.data.ApiService
import net.pelnoria.data.ImageStorage
import net.pelnoria.data.MidheavenUnavailableException
import net.pelnoria.data.RendaLiaApi
import net.pelnoria.data.ValidatedField
import net.pelnoria.data.db.AppDatabase
import net.pelnoria.data.db.celebrities.CelebrityEntity
import net.pelnoria.data.db.mooncalendar.TextEntity
import net.pelnoria.data.db.rendalia.RendaLiaEntity
import net.pelnoria.data.db.rendalia.RendaLiaImageEntity
import net.pelnoria.data.enqueueWithHandlers
import net.pelnoria.data.model.RendaLiaKeysApiModel
import app.astrology.Celebrity
import app.astrology.CelebrityData
import app.astrology.RendaLiaImageModel
import app.astrology.RendaLiaKey
import app.astrology.RendaLiaModel
import app.astrology.TextModel
import timber.log.Timber

/**
 * As a CoroutineScope whose context comes from an IO-dispatcher scope, it lets
 * withContext(coroutineContext) in getRendaLia, getRendaLiaImage and invalidateData move database
 * and network work off the caller's thread.
 */
class RendaLiaProvider(
    val db: AppDatabase,
    val moshi: Moshi,
    private val rendaLiaApi: RendaLiaApi,
    private val rendaLiaImageSaver: ImageStorage,
    val midheavenApi: ApiService,
) : CoroutineScope{
    /**
     * CoroutineScope adds its own Job when the context has none, so this scope has a Job and an IO
     * dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * In-memory copy of the last chart model, checked with isValid before any database read and
     * emptied by invalidateData.
     */
    private val rendaLiaCache = ValidatedField<RendaLiaModel>()
    private val natalImageCache = ValidatedField<RendaLiaImageModel>()
    /**
     * Serves both as the type column for stored text rows and as the content tag sent in the text
     * request, so both sides match.
     */
    private val natalTag = "natal"

    /**
     * The whole image model is stored as one JSON string. getRendaLiaDataFromDB reads it back with
     * the same Moshi adapter type.
     */
    private suspend fun saveChartData(data: RendaLiaImageModel) {
        val jsonAdapter = moshi.adapter(RendaLiaImageModel::class.java)
        val json = jsonAdapter.toJson(data)
        val natalImageEntity = RendaLiaImageEntity(0, json)

        db.rendaLiaImageDao().insertImage(natalImageEntity)
    }

    /**
     * Flattens the type-to-keys map into one row per key, tagged with its type. For example {"x":
     * [k1, k2], "y": [k3]} gives three rows, handed to the DAO in a single
     * insertAndDeleteInTransaction call.
     */
    private suspend fun updateDataInDb(rendaLia: RendaLiaModel) {
        val rendaLiaEntities = mutableListOf<RendaLiaEntity>()
        rendaLia.rendaLia.keys.forEach { key ->
            val attributesByRowId = rendaLia.rendaLia[key] ?: emptyList()

            for (chartKey in attributesByRowId) {
                val rendaLiaEntity = RendaLiaEntity(key = chartKey.key, type = key)
                rendaLiaEntities.add(rendaLiaEntity)
            }
        }

        db.rendaLiaDao().insertAndDeleteInTransaction(rendaLiaEntities)

        val jsonAdapter = moshi.adapter(CelebrityData::class.java)
        // Each celebrity is inserted on its own. Id and wasClicked go into columns, and only the
        // data part is stored as JSON.
        for(celebrity in rendaLia.celebrity){
            val celebrityJson = jsonAdapter.toJson(celebrity.data)
            val celebrityEntity = CelebrityEntity(
                id = celebrity.id,
                wasClicked = celebrity.wasClicked, json = celebrityJson
            )
            db.celebrityDao().insert(celebrityEntity)
        }
    }

    /**
     * A successful call resumes with the raw body bytes. Status codes 500 to 599 become
     * MidheavenUnavailableException, so 503 gives that exception while 404 gives the generic
     * Throwable. Transport failures are logged before being rethrown to the suspended caller.
     */
    private suspend fun requestChartBytes(
        date: String,
        longitude: Double,
        latitude: Double
    ) : ByteArray {
        return suspendCoroutine { continuation ->
            rendaLiaApi.getRendaLiaImage(date,longitude, latitude).enqueueWithHandlers(
                onResponse = { response ->
                    if (response.isSuccessful) {
                        val chartImageBody: ByteArray = response.body()!!.bytes()
                        continuation.resume(chartImageBody)
                    } else {
                        if(response.code() in 500..599) {
                            continuation.resumeWithException(MidheavenUnavailableException())
                        } else {
                            continuation.resumeWithException(Throwable("Unknown remote exception"))
                        }
                    }
                },
                onFailure = { t ->
                    Timber.e(t.message.toString())
                    continuation.resumeWithException(t)
                }
            )
        }
    }

    /**
     * Returns null when no image row is stored; fromJson can also yield null for a stored JSON
     * null.
     */
    private suspend fun getRendaLiaDataFromDB() : RendaLiaImageModel? {
        val imageEntity = db.rendaLiaImageDao().getAll()
        val jsonAdapter = moshi.adapter(RendaLiaImageModel::class.java)
        if(imageEntity != null) {
            return jsonAdapter.fromJson(imageEntity.json)
        }

        return null
    }

    /**
     * Unlike the image-bytes and text requests, every non-success status here becomes the same
     * generic Throwable, with no 5xx case.
     */
    private suspend fun requestChartKeys(
        date: String,
        longitude: Double,
        latitude: Double,
    ): RendaLiaKeysApiModel {
        return suspendCoroutine {continuation ->
            rendaLiaApi.getRendaLiaKeys(date, longitude, latitude).enqueueWithHandlers(
                onResponse = { response ->
                    if (response.isSuccessful) {
                        continuation.resume(response.body()!!)
                    } else {
                        continuation.resumeWithException(Throwable("Unknown remote exception"))
                    }
                },
                onFailure = { t ->
                    continuation.resumeWithException(t)
                }
            )
        }
    }

    /**
     * Rebuilds the type-to-keys map from stored rows, keeping their read order within each type.
     * Returns null when there are no rows, which makes getRendaLia go to the network.
     */
    private suspend fun getRendaLiaFromDb() : RendaLiaModel? {
        val rendaLiaEntities = db.rendaLiaDao().getAll()
        if(rendaLiaEntities.isNullOrEmpty()) {
            return null
        }
        val chartMap = mutableMapOf<String, List<RendaLiaKey>>()
        for (entity in rendaLiaEntities) {
            val keyType = entity.type
            // The list is created the first time a type appears. The cast below holds because
            // every list in the map was made here with mutableListOf.
            if (chartMap[keyType] == null) {
                chartMap[keyType] = mutableListOf()
            }
            // Stored keys are dash-separated; the first and third parts describe the key
            val keyValues = entity.key.split("-")
            // For a stored key "a-b-c" the split gives ["a","b","c"], so the result is
            // RendaLiaKey("a", "c", "a-b-c"). A key with fewer than three parts throws
            // IndexOutOfBoundsException.
            val rendaLiaKey = RendaLiaKey(keyValues[0], keyValues[2], entity.key)
            (chartMap[keyType] as MutableList<RendaLiaKey>).add(rendaLiaKey)
        }

        val jsonAdapter = moshi.adapter(CelebrityData::class.java)
        val celebrityEntities = db.celebrityDao().getAll()!!
        val celebrityList = emptyList<Celebrity>().toMutableList()
        for(celebrityEntity in celebrityEntities) {
            // fromJson may return null, and that value is passed to Celebrity as it is.
            val celebrityData = jsonAdapter.fromJson(celebrityEntity.json)
            celebrityList.add(Celebrity(celebrityEntity.id, celebrityEntity.wasClicked, celebrityData))
        }

        return RendaLiaModel(chartMap, celebrityList)
    }

    /**
     * The body is resumed as it is, so a successful response without a body yields null. 5xx maps
     * to MidheavenUnavailableException, and other failures carry the status code in the message.
     */
    private suspend fun requestTextModels(locale: String) : List<TextModel>? {
        return suspendCoroutine {continuation ->
            midheavenApi.getApplicationContentAll(locale, natalTag).enqueueWithHandlers(
                onResponse = { response ->
                    if (response.isSuccessful) {
                        continuation.resume(response.body())
                    } else {
                        if(response.code() in 500..599) {
                            continuation.resumeWithException(MidheavenUnavailableException())
                        } else {
                            continuation.resumeWithException(Throwable("Remote exception. Status code: ${response.code()}"))
                        }
                    }
                },
                onFailure = { t ->
                    continuation.resumeWithException(t)
                }
            )
        }
    }

    private suspend fun getRendaLiaTextEntry() : TextEntity? {
        return db.textDao().getByType(natalTag)
    }

    suspend fun deleteRendaLiaText() {
        db.textDao().deleteByType(natalTag)
    }

    suspend fun updateCelebrity(celebrity: Celebrity) {
        // Only the id is read from the argument; the stored row is always marked clicked, whatever
        // wasClicked says.
        val celebrityEntity : CelebrityEntity = db.celebrityDao().getById(celebrity.id)!!
        // getById on an unknown id throws at the non-null assertion above, before anything is
        // written.
        celebrityEntity.wasClicked = true
        db.celebrityDao().update(celebrityEntity)
    }

    /**
     * The date and location are used only on the network path. A cached or stored chart is
     * returned whatever arguments are passed, until invalidateData runs.
     */
    suspend fun getRendaLia(date: String, longitude: Double, latitude: Double) : RendaLiaModel {
        if(rendaLiaCache.isValid()) {
            return rendaLiaCache.value!!
        }

        return withContext(coroutineContext) {
            val rendaLiaDb = getRendaLiaFromDb()
            if(rendaLiaDb != null) {
                rendaLiaCache.value = rendaLiaDb
                return@withContext rendaLiaDb
            }

            val rendaLiaKeysBody = requestChartKeys(date, longitude, latitude)
            // Runs with RendaLiaKeysApiModel's object as receiver so its buildChart extension can
            // be called on the response.
            val rendaLia = RendaLiaKeysApiModel.run { rendaLiaKeysBody.buildChart() }

            // The database write comes before the cache is set. If the write throws, the cache
            // stays empty and the next call starts over.
            updateDataInDb(rendaLia)

            rendaLiaCache.value = rendaLia
            return@withContext rendaLia
        }
    }

    /**
     * Always goes to the network. Neither cache nor database is consulted or updated, unlike
     * getRendaLiaImage.
     */
    suspend fun requestChartImage(
        date: String,
        longitude: Double,
        latitude: Double
    ) : RendaLiaImageModel {
        return suspendCoroutine { continuation ->
            rendaLiaApi.getRendaLiaImageData(date, longitude, latitude).enqueueWithHandlers(
                onResponse = { response ->
                    if (response.isSuccessful) {
                        val chartImageBody: RendaLiaImageModel? = response.body()
                        continuation.resume(chartImageBody!!)
                    } else {
                        continuation.resumeWithException(Throwable("Unknown remote exception"))
                    }
                },
                onFailure = { t ->
                    continuation.resumeWithException(t)
                }
            )
        }
    }

    /**
     * Same memory, database, network order as getRendaLia. Arguments matter only when nothing is
     * cached or stored.
     */
    suspend fun getRendaLiaImage(date: String, longitude: Double, latitude: Double) : RendaLiaImageModel {
        if(natalImageCache.isValid()) {
            return natalImageCache.value!!
        }

        return withContext(coroutineContext) {
            val rendaLiaImageModelDb = getRendaLiaDataFromDB()
            if(rendaLiaImageModelDb != null) {
                natalImageCache.value = rendaLiaImageModelDb
                return@withContext rendaLiaImageModelDb
            }

            val natalImageBody : RendaLiaImageModel = requestChartImage(date, longitude, latitude)

            // Stored before caching, so a failed insert leaves the cache unset.
            saveChartData(natalImageBody)
            natalImageCache.value = natalImageBody
            return@withContext natalImageBody
        }
    }

    suspend fun getRendaLiaText(
        locale: String,
        keys: List<String>
    ) : String {
        // Stays on the caller's current context instead of moving to this provider's IO scope.
        return withContext(currentCoroutineContext()) {
            // Any stored row with the natal type is returned whatever the locale or keys;
            // deleteRendaLiaText is what forces a new request.
            val textJson = getRendaLiaTextEntry()

            if(textJson != null) {
                return@withContext textJson.text
            }

            // A parameterized type is built so Moshi knows the element type when writing
            // List<TextModel>.
            val type = Types.newParameterizedType(List::class.java, TextModel::class.java)
            val jsonAdapter: JsonAdapter<List<TextModel>> = moshi.adapter(type)

            val textModels : List<TextModel>? = requestTextModels(locale)

            // The caller receives the same JSON string that is stored, so the first and later
            // calls return the same form.
            val json = jsonAdapter.toJson(textModels)

            db.textDao().insert(TextEntity(natalTag, json))

            return@withContext json
        }
    }

    suspend fun invalidateData() {
        // Clears the key rows, both caches and the image rows. Text and celebrity rows are not
        // touched here.
        withContext(coroutineContext) {
            db.rendaLiaDao().deleteAll()
            natalImageCache.clear()
            rendaLiaCache.clear()
            db.rendaLiaImageDao().deleteAll()
        }
    }
}
