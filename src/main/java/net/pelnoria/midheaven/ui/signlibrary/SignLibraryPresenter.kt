/*
 * Loads the sign library data off the main thread and hands it to a SignLibraryView. setupView
 * runs as a coroutine in the presenter's own IO scope. It reads the current sign from the zodiac
 * preferences and picks its previous and next signs. It also decodes the passed sign JSON and
 * fetches the localized texts through getSignText. Only then does it switch to Main and call
 * showZodiacs before showNavigation. The view is never updated if no current sign is set or if any
 * later step throws.
 */
package net.pelnoria.midheaven.ui.signlibrary

import android.content.SharedPreferences
import app.zodiac2.ZodiacPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.astrology.TextModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.pelnoria.domain.interactors.LocalizedTextInteractor
import net.pelnoria.midheaven.providers.LocaleResolver
import net.pelnoria.midheaven.ui.dashboard.SignDescriptionModel

/**
 * Presenter for a [SignLibraryView]
 */
class SignLibraryPresenter(
    private val moshi: Moshi,
    private val view: SignLibraryView,
    private val sharedPreferences: SharedPreferences,
    private val signInteractor: LocalizedTextInteractor,
    private val zodiacProvider: ZodiacPreferences
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    fun setupView(sign: String?) {
        val currentLocale = LocaleResolver.resolveLocale()
        launch {
            try {
                delay(1L)
                // Without the localized texts the signs are still listed, with only their basic
                // rows.
                val signText = runCatching { getSignText(currentLocale) }.getOrNull()
                // With no current sign the coroutine ends here, so neither view method is called.
                val currentZodiac = zodiacProvider.currentSign ?: return@launch

                val zodiacs = zodiacProvider.zodiacSystem.signs.toList()

                // The previous sign wraps around: in a 12-sign list, a current sign at index 0
                // gives index 11, and index 5 gives 4.
                val lastZodiac =
                    if (currentZodiac == zodiacProvider.zodiacSystem.signs.first()) zodiacs.last() else zodiacs[zodiacs.indexOf(currentZodiac) - 1]
                // The next sign wraps the same way: index 11 of 12 gives index 0, and index 4
                // gives 5.
                val nextZodiac =
                    if (currentZodiac == zodiacProvider.zodiacSystem.signs.last()) zodiacs.first() else zodiacs[zodiacs.indexOf(
                        currentZodiac
                    ) + 1]


                val list =
                    Types.newParameterizedType(List::class.java, SignDescriptionModel::class.java)
                val adapter: JsonAdapter<List<SignDescriptionModel>> = moshi.adapter(list)

                withContext(Dispatchers.Default) {

                }
                // A null sign gives an empty list, while JSON "null" makes fromJson return null,
                // which showZodiacs accepts.
                val signTextInfo = if (sign != null) adapter.fromJson(sign) else emptyList()
                //Update the view
                withContext(Dispatchers.Main) {
                    view.showZodiacs(zodiacs, currentZodiac, signTextInfo, signText)
                    view.showNavigation(lastZodiac, currentZodiac, nextZodiac)
                }
            } catch (t: Throwable) {
                // Errors while parsing the zodiac list are ignored
            }
        }
    }

    /**
     * Decodes the interactor's text for the given locale as a TextModel list on Default; failures
     * propagate to setupView's runCatching.
     */
    private suspend fun getSignText(text: String): List<TextModel>? {
        val signText = coroutineScope { signInteractor.getLocalizedText(text) }
        val list =
            Types.newParameterizedType(
                List::class.java,
                TextModel::class.java
            )
        val adapter: JsonAdapter<List<TextModel>?> = moshi.adapter(list)
        return withContext(Dispatchers.Default) {
            adapter.fromJson(signText)
        }
    }
}
