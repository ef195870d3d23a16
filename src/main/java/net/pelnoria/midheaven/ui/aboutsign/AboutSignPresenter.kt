/*
 * Fills an about-sign view for the sign whose key equals signKey. A caller-supplied JSON list of
 * sign descriptions is parsed on the calling thread, and the matching entry is shown straight
 * away. A coroutine on the IO dispatcher then fetches localized text for the resolved locale. It
 * parses that text as a TextModel list and passes the matching entry to the view on the main
 * dispatcher.
 */
package net.pelnoria.midheaven.ui.aboutsign

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.astrology.TextModel
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.pelnoria.domain.interactors.LocalizedTextInteractor
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.ui.dashboard.SignDescriptionModel

class AboutSignPresenter(private val view: AboutSignView, private val signKey: String, private val moshi: Moshi, private val signInteractor: LocalizedTextInteractor) : CoroutineScope {

    /**
     * Backs coroutineContext, so this.launch starts on the IO dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    fun getSignDescription(lunarSignsJson: String?) {
        val locale = LocaleResolver.resolveLocale()

        // Generics are erased at runtime, so Moshi needs the explicit List<SignDescriptionModel> type to
        // build the adapter.
        val signsListType: ParameterizedType = Types.newParameterizedType(MutableList::class.java, SignDescriptionModel::class.java)
        val signsListAdapter = moshi.adapter<MutableList<SignDescriptionModel>>(signsListType)

        // A null json skips the description step but still starts the text load.
        lunarSignsJson?.let { signsJson ->
            val sign = signsListAdapter.fromJson(signsJson)?.find { it.key == signKey }
            // Throws outside the coroutine's try if parsing gives null or no entry has signKey,
            // before any text is fetched.
            view.showSign(sign!!)
        }

        this.launch {
            try {
                // Suspends until the interactor returns the JSON string parsed below.
                val signText = coroutineScope {
                    signInteractor.getLocalizedText(locale)
                }

                val textListType: ParameterizedType = Types.newParameterizedType(MutableList::class.java, TextModel::class.java)
                val textListAdapter = moshi.adapter<MutableList<TextModel>>(textListType)
                withContext(Dispatchers.Default) {
                    // Only the entry matching this sign is shown, on the main dispatcher
                    val text = textListAdapter.fromJson(signText)?.find { it.key == signKey }
                    // When no entry matches, showText is never called.
                    text?.let {
                        withContext(Dispatchers.Main) { view.showText(it) }
                    }
                }
            } catch (throwable: Throwable) {
                // A failure while fetching, parsing or showing is sent to Crashlytics, and no text
                // reaches the view.
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
        }
    }
}
