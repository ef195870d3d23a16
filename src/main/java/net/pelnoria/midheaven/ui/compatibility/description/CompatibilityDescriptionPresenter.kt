/*
 * Loads the compatibility translation JSON for the current locale in the background and parses it
 * with Moshi into a list of TextModel entries. It picks the entry for the sign pair and passes it
 * to the view on the main dispatcher. Unknown-host and timeout failures become a network or
 * timeout error, depending on connectivity. Any other failure is logged and shown as a network
 * error.
 */
package net.pelnoria.midheaven.ui.compatibility.description

import app.astrology.TextModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.pelnoria.domain.interactors.TranslationInteractor
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.utils.UiHelper
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext

class CompatibilityDescriptionPresenter(
    private var view: CompatibilityDescriptionView,
    private var moshi: Moshi,
    private val compatibilityInteractor: TranslationInteractor
) : CoroutineScope {
    /**
     * Borrows the IO-backed scope's context, so every launch from this presenter starts on
     * Dispatchers.IO.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = CoroutineScope(Dispatchers.IO)


    /**
     * Both sign keys only pick the pair entry. A null one becomes the text "null" in the key, so no
     * real pair matches.
     */
    fun setupRecyclerView(firstSignKey: String?, secondSignKey: String?) {
        // This locale picks which translation is fetched, separate from the pair sign keys.
        val locale = LocaleResolver.resolveLocale()
        launch {
            try {
                val compatibilityText = coroutineScope {
                    compatibilityInteractor.getCompatibilityText(locale)
                }
                // Moshi needs a parameterized type to read a generic list; MutableList maps to
                // java.util.List here.
                val type =
                    Types.newParameterizedType(MutableList::class.java, TextModel::class.java)
                val jsonAdapter = moshi.adapter<List<TextModel>>(type)
                // Parsing and matching run on Default, not on the IO thread that did the fetch.
                withContext(Dispatchers.Default) {
                    // the pair may be stored in either order
                    val pairText =
                        jsonAdapter.fromJson(compatibilityText)
                            ?.firstOrNull { it.key == "$firstSignKey-$secondSignKey" || it.key == "$secondSignKey-$firstSignKey" }
                    // When no key matches, the view is never called, so no text and no error are
                    // shown.
                    pairText?.let {
                        withContext(Dispatchers.Main) { view.showCompatibilityText(it) }
                    } ?: return@withContext
                }
            } catch (e: UnknownHostException) {
                // An unreachable host is handled like a timeout; the connectivity check picks the
                // message.
                handlingSocketTimeoutException()
            } catch (e: SocketTimeoutException) {
                handlingSocketTimeoutException()
            } catch (e: Throwable) {
                // This also catches parse failures, such as malformed JSON from fromJson.
                Timber.e(e)
                withContext(Dispatchers.Main) { view.showNetworkError() }
            }
        }
    }

    private suspend fun handlingSocketTimeoutException() {
        // Offline gives the network error; online means the server was slow, so it gives the
        // timeout error.
        if (!UiHelper.isOnline()) {
            withContext(Dispatchers.Main) { view.showNetworkError() }
        } else {
            withContext(Dispatchers.Main) { view.showTimeoutError() }
        }
    }

}
