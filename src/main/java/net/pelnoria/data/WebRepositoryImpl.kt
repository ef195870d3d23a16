/*
 * Implements WebRepository on top of three Retrofit clients that share one OkHttp client, a Room
 * database and an image store, and hands most calls to one of several providers that each own a
 * slice of cached content. Fetch and save methods mostly forward to a provider, while the setup
 * methods warm caches by fetching and discarding the results. getStatus compares the revision
 * numbers from the server with those in the stored status row, clears each provider whose server
 * revision is higher, then replaces the row. invalidateCache, clearAllCaches and clearStaticCache
 * wipe provider caches, the database and Glide's memory cache.
 */
package net.pelnoria.data

import android.content.Context
import androidx.room.Room
import app.astrology.AppUpdateStatus
import app.astrology.Celebrity
import app.astrology.HoroscopeModel
import app.astrology.MoonCalendarModel
import app.astrology.RendaLiaImageModel
import app.astrology.RendaLiaModel
import app.astrology.QuoteModel
import app.astrology.SignMatch
import app.astrology.TodaySongModel
import repository.WebRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.pelnoria.data.db.AppDatabase
import net.pelnoria.data.db.status.StatusEntity
import net.pelnoria.data.providers.CompatibilityProvider
import net.pelnoria.data.providers.GreetingsProvider
import net.pelnoria.data.providers.HoroscopeProvider
import net.pelnoria.data.providers.MoonCalendarProvider
import net.pelnoria.data.providers.RendaLiaProvider
import net.pelnoria.data.providers.QuoteProvider
import net.pelnoria.data.providers.ShareImageProvider
import net.pelnoria.data.providers.SignMatchProvider
import net.pelnoria.data.providers.SignProvider
import net.pelnoria.data.providers.SpotifyProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The repository is also a CoroutineScope on its own IO scope, so work launched with this
 * coroutineContext is a child of that scope and not of the calling coroutine.
 */
class WebRepositoryImpl(
    private val context: Context,
    moshi: Moshi
) : WebRepository, CoroutineScope {

    companion object {
        /**
         * File and directory names passed to ImageStorage for the chart image that
         * rendaLiaProvider receives.
         */
        const val NATAL_CHART_FILE_NAME = "natal_chart.img"
        const val IMAGES_DIR_NAME = "images"
    }

    /**
     * The scope's Job is never cancelled anywhere in this class, so coroutines launched on it are
     * not tied to any caller's lifetime.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * All three Retrofit instances use this client, so every request goes through
     * AuthorizationInterceptor and has 25-second connect and read limits.
     */
    private val httpClient =
            OkHttpClient.Builder()
                    .addInterceptor(AuthorizationInterceptor())
                    .connectTimeout(25, TimeUnit.SECONDS)
                    .readTimeout(25, TimeUnit.SECONDS)
                    .build()

    /**
     * This builds its own Moshi with KotlinJsonAdapterFactory; the moshi constructor argument goes
     * only to the providers.
     */
    private val retrofitHoroscope =
            Retrofit.Builder()
                    .baseUrl(serverUrl("https://api.horoscope-service.example/"))
                    .client(httpClient)
                    .addConverterFactory(
                            MoshiConverterFactory.create(
                                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                            )
                    )
                    .build()
    private val horoscopeApi = retrofitHoroscope.create<ApiService>(ApiService::class.java)
    /**
     * Unlike the other two clients, this one adds no converter factory, so SharingPlaceholderApi
     * can only use Retrofit's built-in raw body types.
     */
    private val staticRetrofitApi =
            Retrofit.Builder().baseUrl(serverUrl("https://static.horoscope-service.example")).client(httpClient).build()
                    .create<SharingPlaceholderApi>(SharingPlaceholderApi::class.java)

    /**
     * The third client has its own base URL and its own Moshi instance with the Kotlin adapter
     * factory.
     */
    private val rendaLiaRetrofitApi =
            Retrofit.Builder()
                    .baseUrl(serverUrl("https://natal.horoscope-service.example/"))
                    .client(httpClient)
                    .addConverterFactory(
                            MoshiConverterFactory.create(
                                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                            )
                    )
                    .build()
                    .create<RendaLiaApi>(RendaLiaApi::class.java)

    /**
     * With fallbackToDestructiveMigration, a schema version change that has no migration drops and
     * recreates the tables, which loses all cached content and the stored status row.
     */
    private val appDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "database")
                    .fallbackToDestructiveMigration()
                    .build()

    val database: AppDatabase
        get() = appDatabase
    private val imageStorage = ImageStorage(context)

    /**
     * The provider receives whatever the chained ImageStorage setters return, configured with the
     * images directory and the chart file name.
     */
    private val rendaLiaProvider =            RendaLiaProvider(
            appDatabase,
            moshi,
            rendaLiaRetrofitApi,
            imageStorage.setDirectoryName(IMAGES_DIR_NAME).setFileName(NATAL_CHART_FILE_NAME),
            horoscopeApi
    )
    private val moonCalendarProvider = MoonCalendarProvider(appDatabase, moshi, horoscopeApi)
    private val signMatchProvider = SignMatchProvider(appDatabase, horoscopeApi, moshi)
    private val quoteProvider = QuoteProvider(horoscopeApi)
    private val greetingsProvider = GreetingsProvider(horoscopeApi)
    private val compatibilityProvider = CompatibilityProvider(appDatabase, moshi, horoscopeApi)
    /**
     * Property initializers run in order, so signMatchProvider must be declared above this line,
     * because HoroscopeProvider takes it.
     */
    private val horoscopeProvider =
            HoroscopeProvider(appDatabase, horoscopeApi, moshi, signMatchProvider)
    private val signProvider = SignProvider(appDatabase, moshi, horoscopeApi)
    private val spotifyProvider = SpotifyProvider(horoscopeApi)
    private val imageProvider = ShareImageProvider(staticRetrofitApi)

    override suspend fun fetchDailyQuote(locale: String): QuoteModel? {
        return quoteProvider.getDailyQuote(locale)
    }

    override suspend fun fetchCompatibilityText(locale: String): String? {
        return compatibilityProvider.getCompatibilityText(locale)
    }

    override suspend fun fetchSignText(locale: String): String? {
        return signProvider.getSignText(locale)
    }

    /**
     * The cache clears and the status rewrite are launched on the repository scope rather than as
     * children of this coroutineScope, so getStatus does not wait for them.
     */
    override suspend fun getStatus() {
        coroutineScope {
            launch {
                // The status row is read before the request is made; it is null when no row has
                // been stored yet, and then nothing is cleared but a new row is still written.
                val statusData = database.statusDao().getAll()
                horoscopeApi.getStatus().enqueueWithHandlers({ response ->
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (statusData != null) {
                            if (body!!.up!!) {
                                Timber.i("${body.applicationVersion} ${statusData.applicationVersion}")
                                // Drop cached data whose remote revision is newer than the stored one
                                val revActualInfo = body.revisions!!
                                // Example: stored moon 3 and server moonValue 4 gives 4 > 3, so
                                // the cache is cleared; equal values, or a null stored value (let
                                // yields null, which is not == true), leave it as is.
                                if (statusData.moon?.let { revActualInfo.moonValue!! > it } == true) {
                                    launch(this@WebRepositoryImpl.coroutineContext) { moonCalendarProvider.clearCache() }
                                }
                                if (statusData.horoscope?.let { revActualInfo.horoscopeValue!! > it } == true) {
                                    launch(this@WebRepositoryImpl.coroutineContext) { horoscopeProvider.clearAllCachedData() }
                                    Timber.i("Invalidate HOROSCOPE")
                                }
                                if (statusData.natal?.let { revActualInfo.natalValue!! > it } == true) {
                                    launch(this@WebRepositoryImpl.coroutineContext) {
                                        rendaLiaProvider.deleteRendaLiaText()
                                    }
                                    Timber.i("Invalidate NATAL")
                                }
                                if (statusData.compatibility?.let { revActualInfo.compatibilityValue!! > it } == true) {
                                    launch(this@WebRepositoryImpl.coroutineContext) { compatibilityProvider.clearCache() }
                                    Timber.i("Invalidate COMPATIBILITY")
                                }
                                if (statusData.sign?.let { revActualInfo.signValue!! > it } == true) {
                                    launch(this@WebRepositoryImpl.coroutineContext) { signProvider.invalidateSignCache() }
                                    Timber.i("Invalidate SIGN")
                                }
                            }
                        }

                        // On every successful response the row is rewritten, even when up is
                        // false. deleteAll before insert leaves the single row that getAll reads
                        // back next time.
                        launch(this@WebRepositoryImpl.coroutineContext) {
                            database
                                .statusDao()
                                .deleteAll()
                            database
                                .statusDao()
                                .insert(
                                    StatusEntity(
                                        applicationVersion = body?.applicationVersion,
                                        compatibility = body?.revisions?.compatibilityValue,
                                        horoscope = body?.revisions?.horoscopeValue,
                                        moon = body?.revisions?.moonValue,
                                        sign = body?.revisions?.signValue,
                                        natal = body?.revisions?.natalValue
                                    )
                                )
                        }
                    } else {
                        // A non-2xx response is only logged, and the stored status row is kept
                        // unchanged.
                        Timber.i(response.message())
                    }
                }, { e -> Timber.e(e.message.toString()) })
            }
        }
    }

    override suspend fun fetchRendaLia(
        date: String,
        longitude: Double,
        latitude: Double
    ): RendaLiaImageModel? {
        return rendaLiaProvider.requestChartImage(date, longitude, latitude)
    }

    override suspend fun fetchRendaLiaInfo(
        date: String,
        longitude: Double,
        latitude: Double
    ): RendaLiaImageModel? {
        return rendaLiaProvider.getRendaLiaImage(date, longitude, latitude)
    }

    override suspend fun fetchMoonCalendarText(locale: String): String {
        return moonCalendarProvider.getMoonCalendarText(locale)
    }

    /**
     * Bridges the callback call to a suspend result: a successful response resumes with its body,
     * which may be null, a non-2xx status becomes a Throwable carrying the code, and a transport
     * failure is rethrown to the caller.
     */
    override suspend fun fetchRevisionInfo(
        currentRevision: Int,
        remoteRevision: Int
    ): AppUpdateStatus? = suspendCoroutine { continuation ->
        horoscopeApi.getAppUpdateStatus(currentRevision, remoteRevision)
            .enqueueWithHandlers(
                { response ->
                    if (response.isSuccessful) {
                        val body = response.body()
                        continuation.resume(body)
                    } else {
                        continuation.resumeWithException(Throwable("Remote exception. Status code: ${response.code()}"))
                    }
                }, { throwable -> continuation.resumeWithException(throwable) })
    }

    override suspend fun fetchMoonCalendar(): List<MoonCalendarModel>? {
        // The calendar is requested with the current offset in hours from TimeZoneUtils, read on
        // each call.
        return moonCalendarProvider.getMoonCalendar(TimeZoneUtils.currentOffsetHours)
    }

    override suspend fun fetchTodaySong(sign: String, locale: String): TodaySongModel? {
        return spotifyProvider.getTodayTrack(sign, locale)
    }

    override suspend fun fetchSignMatch(locale: String, sign: String): SignMatch? {
        return signMatchProvider.getSignMatch(locale, sign)
    }

    override suspend fun saveSignMatch(signMatch: SignMatch) {
        signMatchProvider.updateSignMatchCache(signMatch)
    }

    override suspend fun fetchGreeting(locale: String): String? {
        return greetingsProvider.getGreeting(locale)
    }

    override suspend fun fetchPlanetPositions(
        date: String,
        longitude: Double,
        latitude: Double
    ): RendaLiaModel? {
        return rendaLiaProvider.getRendaLia(date, longitude, latitude)
    }

    override suspend fun fetchRendaLiaText(
        locale: String,
        keys: List<String>
    ): String? {
        return rendaLiaProvider.getRendaLiaText(locale, keys)
    }

    override suspend fun saveCelebrity(celebrity: Celebrity) {
        rendaLiaProvider.updateCelebrity(celebrity)
    }

    override suspend fun fetchShareImage(): ByteArray? = imageProvider.getShareImage()

    override suspend fun fetchHoroscope(type: Int, locale: String, sign: String): HoroscopeModel? {
        // The offset is read at call time, and the int type id is mapped to a HoroscopeType before
        // the provider is called.
        val offset = TimeZoneUtils.currentOffsetHours

        return horoscopeProvider.getHoroscope(HoroscopeType.fromTypeId(type), locale, sign, offset)
    }

    override suspend fun markHoroscopeClicked(id: Int) {
        horoscopeProvider.updateHoroscopeClickedStatus(id)
    }

    override suspend fun setupMoonCalendar(locale: String) {
        // The calendar is fetched first and its result discarded; clearCache then runs before the
        // text is requested, so the text fetch follows the clear.
        fetchMoonCalendar()
        moonCalendarProvider.clearCache()
        moonCalendarProvider.getMoonCalendarText(locale)
    }

    override suspend fun clearAllCaches() {
        // Room clears its tables off the main thread only, Glide its memory cache on it only.
        withContext(Dispatchers.IO) { database.clearAllTables() }
        // Only the memory cache is cleared; Glide's disk cache, which setupRendaLiaKeys fills with
        // preloads, stays as is.
        withContext(Dispatchers.Main) { Glide.get(context).clearMemory() }
    }

    override suspend fun setupHoroscope(locale: String, sign: String): Boolean {
        val offset = TimeZoneUtils.currentOffsetHours

        coroutineScope {
            // Starts one concurrent request per HoroscopeType value and discards the results. If
            // one request fails, awaitAll throws, coroutineScope cancels the others, and the
            // exception reaches the caller instead of true.
            HoroscopeType.values()
                .map { type ->
                    async {
                        horoscopeProvider.getHoroscope(type, locale, sign, offset)
                    }
                }
                .awaitAll()
        }

        return true
    }

    override suspend fun setupRendaLiaKeys(
        date: String,
        lon: Double,
        lat: Double,
        locale: String
    ): Boolean = withContext(coroutineContext) {
        val rendaLia = fetchPlanetPositions(date, lon, lat)!!
        val celebrityList = rendaLia.celebrity
        // Each map value is a list, so flatten below merges every entry into one list of keys.
        val rendaLiaList = rendaLia.rendaLia.values.toList()
        // Old text is deleted before the new keys are requested, so the text that follows matches
        // this chart only.
        rendaLiaProvider.deleteRendaLiaText()
        rendaLiaList.flatten().map { it.key }
            .apply {
                rendaLiaProvider.getRendaLiaText(
                    locale,
                    this
                )
            }
        // Each celebrity's image is preloaded into Glide's disk cache by name. preload returns
        // without waiting, so true can be returned before the images are stored.
        celebrityList.forEach {
            val tname = it?.data?.celebrity
            Glide.with(context)
                .load("${serverUrl("https://static.horoscope-service.example")}/${tname}.jpg")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .preload()
        }
        return@withContext true
    }

    override suspend fun setupSignText(locale: String) {
        signProvider.getSignText(locale)
    }

    override suspend fun setupCompatibilityText(locale: String) {
        compatibilityProvider.getCompatibilityText(locale)
    }

    override suspend fun clearStaticCache() {
        imageProvider.clearCache()
    }

    override suspend fun setupRendaLiaImage(
        date: String,
        lon: Double,
        lat: Double
    ): Boolean = withContext(coroutineContext) {
        // Returns true only when the provider produces a chart image, and false when it returns
        // null.
        return@withContext fetchRendaLiaInfo(date, lon, lat) != null
    }

    /**
     * Clears the providers one after another in the calling coroutine. rendaLiaProvider gets both
     * invalidateData and deleteRendaLiaText, while the share image cache is left to
     * clearStaticCache.
     */
    override suspend fun invalidateCache() {
        Timber.d("START INVALIDATE")
        moonCalendarProvider.clearCache()
        horoscopeProvider.clearAllCachedData()
        quoteProvider.clearCache()
        rendaLiaProvider.invalidateData()
        spotifyProvider.clearCache()
        signMatchProvider.invalidate()
        greetingsProvider.clearCache()
        compatibilityProvider.clearCache()
        rendaLiaProvider.deleteRendaLiaText()
        signProvider.invalidateSignCache()
        Timber.d("END INVALIDATE")
    }
}
