/*
 * Loads the dashboard's user name, zodiac sign details, key planets and celebrities, and pushes
 * each to the view. Loading and parsing run off the main thread, and every view call switches to
 * Main. setup runs the steps in a fixed order in one coroutine, then calls finishSetup. Results
 * are kept in signInfo, planets and celebrities, so a later setup redraws from them instead of
 * fetching again, and clear() empties them so the next setup reloads. The name and sign steps
 * catch their own errors, and so does the network part of the planet step, recording each to
 * Crashlytics and the log.
 */
package net.pelnoria.midheaven.ui.dashboard

import android.content.SharedPreferences
import app.astrology.Celebrity
import app.astrology.RendaLiaImageModel
import app.astrology.RendaLiaKey
import app.astrology.TextModel
import app.zodiac2.ZodiacPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.pelnoria.domain.interactors.LocalizedTextInteractor
import net.pelnoria.domain.interactors.RendaLiaInteractor
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.utils.UiHelper
import timber.log.Timber

class DashboardPresenter(
    private val view: DashboardView,
    private val moshi: Moshi,
    private val rendaLiaInteractor: RendaLiaInteractor,
    private val signInteractor: LocalizedTextInteractor,
    private val preferences: SharedPreferences,
    private val zodiacProvider: ZodiacPreferences
) : CoroutineScope {

    private var signInfo: DashboardSignModel? = null
    var planets: List<RendaLiaKey?>? = null
    var imageData: RendaLiaImageModel? = null
    private var celebrities: List<Celebrity>? = null
    private var setupComplete = false
    /**
     * Coroutines launched through this presenter start on the IO dispatcher, so every view call
     * must switch to Main itself.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    /**
     * Resolved once, when the presenter is built, and passed as the key to both localized-text
     * requests.
     */
    private val apiKey = LocaleResolver.resolveLocale()

    /**
     * Fetches raw JSON for key and parses it as a list of TextModel on the Default dispatcher,
     * which keeps the parsing off the IO threads.
     */
    private suspend fun getSignText(key: String, signKey: String): String? {
        val response = coroutineScope {
            signInteractor.getLocalizedText(key)
        }
        val type = Types.newParameterizedType(List::class.java, TextModel::class.java)
        val adapter = moshi.adapter<List<TextModel>>(type)
        return withContext(Dispatchers.Default) {
            val convert = adapter.fromJson(response)
            // Returns the subtitle of the first text item for signKey, or null if there is no
            // match. An empty text list throws here, and the caller's catch records it.
            val zodiacModel = convert?.firstOrNull { it.key == signKey }
            zodiacModel?.content?.text?.get(0)?.subtitle
        }
    }

    private suspend fun setupName() {
        try {
            // A missing preference shows "Noname".
            val result = preferences.getString("pref_key_name", "Noname")
            withContext(Dispatchers.Main) {
                view.showUserName(result)
            }
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
            Timber.e(throwable.localizedMessage)
        }
    }

    private suspend fun setupRendaLiaAndCelebrity() {
        // The cache is used only when both lists are present; if either is null, everything is
        // fetched again. This path also calls finishSetup, and setup calls it again afterwards.
        if (planets != null && celebrities != null) {
            withContext(Dispatchers.Main) {
                view.showPlanets(planets!!)
                view.showRendaLiaPlanets(planets!!)
                view.showCelebrities(celebrities!!)
                view.finishSetup()
            }
            return
        }
        // Offline, the step ends quietly with the fields still null, and setup still finishes.
        if (!UiHelper.isOnline()) {
            return
        }
        try {
            // A null keys response ends the step before any field is changed.
            val rendaLia = coroutineScope { rendaLiaInteractor.getRendaLiaKeys() } ?: return
            imageData = coroutineScope { rendaLiaInteractor.getRendaLiaDetails() }
            // Collects the key of every entry across all groups of the map, so their localized
            // texts can be requested in one call.
            val planetKeys = rendaLia.rendaLia.values.flatten().map { it.key }
            coroutineScope {
                rendaLiaInteractor.getLocalizedTexts(apiKey, planetKeys)
            }
            val planetList =
                rendaLia.rendaLia["planetsInSigns"] as List<RendaLiaKey>?
            fun RendaLiaKey.matchesKey(
                key: String
            ): Boolean {
                return this.first == key
            }
            fun List<RendaLiaKey>?.getPlanetByKey(
                key: String
            ): RendaLiaKey? {
                return this?.firstOrNull { it.matchesKey(key) }
            }
            // The order is fixed: ascendant, midheaven, sun, moon, venus, so the list always has
            // five slots. A key that is not found leaves a null in its slot, for example [asc, mc,
            // sun, null, venus] when "moon" is absent. If the group itself is missing, all five
            // slots are null.
            planets = listOf(
                planetList.getPlanetByKey("ascendant"),
                planetList.getPlanetByKey("midheaven"),
                planetList.getPlanetByKey("sun"),
                planetList.getPlanetByKey("moon"),
                planetList.getPlanetByKey("venus"),
            )
            celebrities = rendaLia.celebrity
            // Called only after both fields are assigned, because refreshUI asserts that they are
            // non-null.
            refreshUI()
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
            Timber.e(throwable.localizedMessage)
        }
    }

    private suspend fun refreshUI() {
        withContext(Dispatchers.Main) {
            view.showPlanets(planets!!)
            view.showRendaLiaPlanets(planets!!)
            view.showCelebrities(celebrities!!)
        }
    }

    private suspend fun setupSign(zodiacResponse: String) {
        try {
            // Once loaded, the sign is redrawn from the cache and zodiacResponse is ignored.
            if (signInfo != null) {
                refreshSignsUI()
                return
            }
            val currentSign = zodiacProvider.currentSign
            val response = getSignText(apiKey, currentSign.zodiacKey)
            val type = Types.newParameterizedType(List::class.java, SignTextInfo::class.java)
            val adapter = moshi.adapter<List<SignTextInfo>>(type)
            withContext(Dispatchers.Default) {
                // If no entry matches the current sign, the model is still built, with null
                // details.
                val convert = adapter.fromJson(zodiacResponse)
                val zodiacDetails = convert?.find { it.key == currentSign.zodiacKey }
                val signModel = DashboardSignModel(currentSign, zodiacDetails, response)
                signInfo = signModel
                withContext(Dispatchers.Main) {
                    view.showSignDetails(signModel)
                }
            }
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
            Timber.e(throwable.localizedMessage)
        }
    }

    private suspend fun refreshSignsUI() {
        withContext(Dispatchers.Main) {
            view.showSignDetails(signInfo!!)
        }
    }

    fun celebrityWasClicked(celebrity: Celebrity) {
        // Runs on the IO scope; the caller does not wait for the save.
        launch {
            rendaLiaInteractor.saveCelebrity(celebrity)
        }
    }

    /**
     * Only resets the cache and the flag; the next setup fetches everything again.
     */
    fun clear() {
        signInfo = null
        planets = null
        celebrities = null
        setupComplete = false
        imageData = null
    }

    /**
     * A null zodiacResponse skips the sign step entirely, and the name and planet steps still run.
     */
    fun setup(zodiacResponse: String?) {
        launch {
            withContext(Dispatchers.Main) {
                view.showLoading()
            }
            setupName()
            zodiacResponse?.let { setupSign(it) }
            setupRendaLiaAndCelebrity()
            withContext(Dispatchers.Main) {
                setupComplete = true
                view.finishSetup()
            }
        }
    }
}
