/*
 * Loads the localized description for one chart key and passes it to a view on the main thread.
 * Work runs in an IO-dispatched scope that the presenter exposes as its own coroutine context. The
 * presenter fetches the chart's keys, requests texts for all of them in the resolved locale,
 * parses the JSON list with Moshi and picks the entry whose key equals rendaLiaKey. If that
 * entry's locale differs from the requested one, the whole fetch runs a second time. Any failure
 * goes to Crashlytics.
 */
package net.pelnoria.midheaven.ui.rendalia.sunsign

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.astrology.RendaLiaModel
import app.astrology.TextModel
import net.pelnoria.domain.interactors.RendaLiaInteractor
import net.pelnoria.midheaven.providers.LocaleResolver

class SunSignPresenter(
    private val view: SunSignView,
    private val moshi: Moshi,
    private val rendaLiaKey: String,
    private val rendaLiaInteractor: RendaLiaInteractor
) : CoroutineScope {

    /**
     * Launched work runs on the IO dispatcher, so the interactor calls stay off the main thread,
     * and the view is touched only inside withContext(Dispatchers.Main).
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    fun getRendaLiaDescription() {
        // The locale is resolved once, before launching, so both attempts and the locale
        // comparison use the same value.
        val locale: String = LocaleResolver.resolveLocale()
        launch {
            try {
                // The adapter is built for List<TextModel> because the texts arrive as a JSON
                // array.
                val type = Types.newParameterizedType(List::class.java, TextModel::class.java)
                val adapter = moshi.adapter<List<TextModel>>(type)
                // coroutineScope returns the call's value. The !! turns a null chart into an
                // exception, which the catch below records.
                var result: RendaLiaModel = coroutineScope {
                    rendaLiaInteractor.getRendaLiaKeys()
                }!!
                val text: String = coroutineScope {
                    // Texts are requested for every key in the chart; only the one matching
                    // rendaLiaKey is kept.
                    rendaLiaInteractor
                        .getLocalizedTexts(locale, result.rendaLia.values.flatten().map { it.key })
                }!!
                // If several entries share rendaLiaKey, firstOrNull keeps the first one.
                var model =
                    adapter.fromJson(text)?.firstOrNull { textModel ->
                        textModel.key == rendaLiaKey
                    }
                // If the JSON parses to null or has no entry for rendaLiaKey, this throws and
                // the failure is only recorded.
                if (model!!.locale == locale) {
                    withContext(Dispatchers.Main) {
                        view.showDescription(model)
                    }
                } else {
                    // Texts came in another locale: reload the chart and its texts once more
                    result = coroutineScope {
                        rendaLiaInteractor.getRendaLiaKeys()
                    }!!
                    val secondAttemptDescriptionTexts: String = coroutineScope {
                        rendaLiaInteractor
                            .getLocalizedTexts(locale, result.rendaLia.values.flatten().map { it.key })
                    }!!
                    model =
                        adapter.fromJson(secondAttemptDescriptionTexts)?.firstOrNull { textModel ->
                            textModel.key == rendaLiaKey
                        }
                    // The second result is shown even if its locale still differs, and there is no
                    // third attempt.
                    withContext(Dispatchers.Main) {
                        view.showDescription(model!!)
                    }
                }
            } catch (throwable: Throwable) {
                // Errors from fetching, parsing or the view all end here, and the view gets no
                // callback on failure.
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
        }
    }

}
