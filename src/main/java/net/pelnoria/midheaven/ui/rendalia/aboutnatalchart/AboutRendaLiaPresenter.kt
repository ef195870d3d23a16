/*
 * Loads one localized description and hands it to a view. The presenter is its own coroutine scope
 * on the IO dispatcher. getRendaLiaDescription resolves the locale, fetches the key groups, then
 * fetches JSON texts for every key and parses them with a Moshi list adapter. It picks the entry
 * whose key equals rendaLiaKey and renders it on the Main dispatcher, while any throwable goes to
 * Crashlytics.
 */
package net.pelnoria.midheaven.ui.rendalia.aboutnatalchart

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.astrology.TextModel
import net.pelnoria.domain.interactors.RendaLiaInteractor
import net.pelnoria.midheaven.providers.LocaleResolver

class AboutRendaLiaPresenter(
    private val view: RendaLiaView,
    private val moshi: Moshi,
    private val rendaLiaKey: String,
    private val rendaLiaInteractor: RendaLiaInteractor,
) : CoroutineScope {

    /**
     * Every launch from this presenter runs on this IO scope, so network and parsing stay off the
     * main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun getRendaLiaDescription() {
        // The locale is read once, before launching, so both fetches and the locale comparison use
        // the same value.
        val localeValue = LocaleResolver.resolveLocale()
        launch {
            try {
                // Generic types are erased at runtime, so Moshi needs this explicit
                // List<TextModel> type to build the list adapter.
                val type = Types.newParameterizedType(List::class.java, TextModel::class.java)
                val adapter: JsonAdapter<List<TextModel>> = moshi.adapter(type)

                var result = coroutineScope {
                    rendaLiaInteractor.getRendaLiaKeys()
                }
                val text = coroutineScope {
                    // All groups' keys are flattened into one request; for example, groups
                    // a=[k1,k2] and b=[k3] send [k1,k2,k3].
                    rendaLiaInteractor.getLocalizedTexts(
                        localeValue,
                        result!!.rendaLia.values.flatten().map { it.key }
                    )
                }
                var rendaLiaDescription = adapter.fromJson(text)
                    ?.firstOrNull { it.key == rendaLiaKey }

                // Throws NullPointerException when the JSON parses to null or no entry has
                // rendaLiaKey; the catch below records it and nothing is rendered.
                if (rendaLiaDescription!!.locale == localeValue) {
                    // View calls must run on the main thread, so only rendering switches
                    // dispatchers.
                    withContext(Dispatchers.Main) {
                        view.render(rendaLiaDescription)
                    }
                } else {
                    // The found text is in another locale: load the data again and look the text up anew.
                    result = coroutineScope {
                        rendaLiaInteractor.getRendaLiaKeys()
                    }
                    val compatibilityTexts = coroutineScope {
                        rendaLiaInteractor.getLocalizedTexts(
                            localeValue,
                            result!!.rendaLia.values.flatten().map { it.key }
                        )
                    }
                    rendaLiaDescription = adapter.fromJson(compatibilityTexts)
                        ?.firstOrNull { it.key == rendaLiaKey }

                    withContext(Dispatchers.Main) {
                        view.render(rendaLiaDescription!!)
                    }
                }
            } catch (e: Throwable) {
                // Because Throwable is caught, every failure, including the null asserts, ends
                // here with nothing rendered.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

}
