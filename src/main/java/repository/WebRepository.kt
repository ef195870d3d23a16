/*
 * Declares the suspend calls the interactors use for web content. Every fetch call except
 * fetchMoonCalendarText returns a nullable result. The save and mark calls write state back, the
 * setup calls fill caches, and the clear and invalidate calls drop cached content. The interface
 * itself requires no order of calls.
 */
package repository

import app.astrology.AppUpdateStatus
import app.astrology.Celebrity
import app.astrology.HoroscopeModel
import app.astrology.MoonCalendarModel
import app.astrology.QuoteModel
import app.astrology.RendaLiaImageModel
import app.astrology.RendaLiaModel
import app.astrology.SignMatch
import app.astrology.TodaySongModel

/**
 * Every piece of web content the interactors ask for. WebRepositoryImpl serves it through its
 * providers, the database and the three API hosts.
 */
interface WebRepository {
    suspend fun fetchDailyQuote(locale: String): QuoteModel?
    suspend fun fetchCompatibilityText(locale: String): String?
    suspend fun fetchSignText(locale: String): String?
    suspend fun getStatus()
    /**
     * Takes the same date and coordinates as fetchRendaLiaInfo and fetchPlanetPositions; the first
     * two return RendaLiaImageModel, and fetchPlanetPositions returns RendaLiaModel.
     */
    suspend fun fetchRendaLia(date: String, longitude: Double, latitude: Double): RendaLiaImageModel?
    suspend fun fetchRendaLiaInfo(date: String, longitude: Double, latitude: Double): RendaLiaImageModel?
    suspend fun fetchMoonCalendarText(locale: String): String
    suspend fun fetchRevisionInfo(currentRevision: Int, remoteRevision: Int): AppUpdateStatus?
    suspend fun fetchMoonCalendar(): List<MoonCalendarModel>?
    suspend fun fetchTodaySong(sign: String, locale: String): TodaySongModel?
    suspend fun fetchSignMatch(locale: String, sign: String): SignMatch?
    suspend fun saveSignMatch(signMatch: SignMatch)
    suspend fun fetchGreeting(locale: String): String?
    suspend fun fetchPlanetPositions(date: String, longitude: Double, latitude: Double): RendaLiaModel?
    suspend fun fetchRendaLiaText(locale: String, keys: List<String>): String?
    suspend fun saveCelebrity(celebrity: Celebrity)
    suspend fun fetchShareImage(): ByteArray?
    suspend fun fetchHoroscope(type: Int, locale: String, sign: String): HoroscopeModel?
    suspend fun markHoroscopeClicked(id: Int)
    /**
     * Only setupHoroscope, setupRendaLiaKeys and setupRendaLiaImage report an outcome as a
     * Boolean; the other setup calls return nothing.
     */
    suspend fun setupMoonCalendar(locale: String)
    suspend fun clearAllCaches()
    suspend fun setupHoroscope(locale: String, sign: String): Boolean
    suspend fun setupRendaLiaKeys(date: String, lon: Double, lat: Double, locale: String): Boolean
    suspend fun setupSignText(locale: String)
    suspend fun setupCompatibilityText(locale: String)
    suspend fun clearStaticCache()
    suspend fun setupRendaLiaImage(date: String, lon: Double, lat: Double): Boolean
    suspend fun invalidateCache()
}
