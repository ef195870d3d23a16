/*
 * Loads a chart image and a keyed map of chart entries from the interactor in two independent
 * coroutines on the IO dispatcher, then passes each result to the view on the main thread. Before
 * the entries are shown, their lock flags are set: with premium access or a ready ad, every entry
 * in both groups is unlocked; otherwise only the listed free planets in planetsInSigns stay open.
 * A failure in either coroutine is sent to Crashlytics and logged, and the view is not called for
 * that result.
 */
package net.pelnoria.midheaven.ui.rendalia

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.pelnoria.domain.interactors.RendaLiaInteractor
import net.pelnoria.midheaven.providers.AdsProvider
import net.pelnoria.midheaven.providers.BillingProvider

import timber.log.Timber

class RendaLiaPresenter(
    private val view: RendaLiaView,
    private val rendaLiaInteractor: RendaLiaInteractor,
    private val adsProvider: AdsProvider,
    private val billingProvider: BillingProvider
) : CoroutineScope by CoroutineScope(Dispatchers.IO) {

    // Keys that stay unlocked without premium access or a ready ad
    private val planetNames = listOf("ascendant", "midheaven", "sun", "moon", "venus", "mars")

    fun setupRendaLiaView() {

        // This is read once, before either launch, so an ad becoming ready later does not change
        // the locks for this call.
        val hasFreeAds = billingProvider.hasPremiumAccess() || adsProvider.isAdReady()

        // Get natal chart
        launch {
            try {
                // The `!!` turns a null result into an exception, which the catch below records,
                // so the image is skipped.
                val imageData = coroutineScope { rendaLiaInteractor.getRendaLia() }!!
                withContext(Dispatchers.Main) {
                    view.showChartImage(imageData)
                }
            } catch (exception: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(exception)
                Timber.e(exception.localizedMessage)
            }
        }

        // Get compatibility
        launch {
            try {
                val rendaLiaResult = coroutineScope { rendaLiaInteractor.getRendaLiaKeys() }!!
                if (hasFreeAds) {
                    rendaLiaResult.rendaLia["planetsInSigns"]?.forEach { it.locked = false }
                    rendaLiaResult.rendaLia["signsInHouses"]?.forEach { it.locked = false }
                }
                else {
                    // For example, "sun" stays unlocked and "jupiter" is locked; signsInHouses
                    // entries keep whatever lock values the interactor returned.
                    rendaLiaResult.rendaLia["planetsInSigns"]?.forEach { it.locked = !planetNames.contains(it.first) }
                }

                withContext(Dispatchers.Main) {
                    view.showChartData(rendaLiaResult.rendaLia)
                }
            } catch (exception: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(exception)
                Timber.e(exception.localizedMessage)
            }
        }
    }
}
