/*
 * Shows an AppLovin MAX interstitial as soon as it loads and reports the outcome to a Callback.
 * initialize sets up the SDK and the ad, loadAd starts a load, and the listener methods below show
 * the ad, ask for a reload or report it dismissed. A display, a failed display or a non-network
 * load failure each stamp lastShownTime and set adReady, and isAdReady honours that flag for a
 * limited window.
 */
package net.pelnoria.midheaven.providers

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

class AdsProvider : MaxAdListener,
    CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /**
     * 150000 ms, that is 150 seconds, is how long after lastShownTime isAdReady keeps returning
     * true.
     */
    private val timeoutMillis = 150000L
    private var lastShownTime = 0L
    private var adReady = false
    private var activity: Activity? = null

    /**
     * Must be set through setCallback before any ad event arrives, because the listener methods
     * call it without a check.
     */
    private lateinit var callback: Callback
    private var interstitialAd: MaxInterstitialAd? = null

    fun initialize(activity: Activity) {
        this.activity = activity

        // The mediation provider is set on the SDK instance before initializeSdk runs.
        AppLovinSdk.getInstance(activity).mediationProvider = "max"
        AppLovinSdk.initializeSdk(this.activity) { configuration ->
            onSdkInitialized(configuration)
        }
        interstitialAd =
            MaxInterstitialAd("YOUR_AD_UNIT_ID", activity).also {
                it.setListener(this)
            }
    }

    /**
     * Lets go of the activity and its ad when that activity is destroyed; loadAd then does nothing
     * until initialize is called again.
     */
    fun release(activity: Activity) {
        // Identity check, so a late release from an older activity does not clear what a newer
        // initialize set up.
        if (this.activity !== activity) return
        this.activity = null
        interstitialAd = null
    }

    private fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        // AppLovin SDK is initialized
    }

    fun isAdReady(): Boolean {
        val currentTime = DateTime().millis
        if (!adReady) {
            return false // Реклама недоступна
        }

        // Example: if the ad was shown at t, a check at t+100000 returns true; at t+200000 the
        // flag is cleared and false is returned until the next display event.
        if (currentTime - lastShownTime > timeoutMillis) {
            adReady = false
            return false // Реклама неактуальна
        }

        return true // Реклама готова
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun loadAd() {
        if (activity != null)
            interstitialAd?.loadAd()
    }

    override fun onAdLoaded(ad: MaxAd?) {
        Timber.d("ad loaded")
        // The loaded ad is shown at once; there is no separate show call.
        if (interstitialAd != null && interstitialAd!!.isReady) {
            interstitialAd?.showAd()
        }
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        Timber.d("${error?.message} ${error?.code}")
        // With a null error nothing happens, so neither a reload nor a dismissal is reported.
        if (error != null) {
            // Network-related errors: ask for a reload after a short delay
            if (error.code in listOf(-1000, -1001, -1009)) {
                // Runs on Dispatchers.Main, so onAdReload is called on the main thread about 500
                // ms later.
                launch {
                    delay(500)
                    callback.onAdReload()
                }
            } else {
                callback.onAdDismissed()
                lastShownTime = DateTime().millis
                adReady = true
            }
        }
    }

    /**
     * A display counts as a dismissal right away; onAdHidden does nothing.
     */
    override fun onAdDisplayed(ad: MaxAd?) {
        callback.onAdDismissed()
        lastShownTime = DateTime().millis
        adReady = true
    }

    override fun onAdClicked(ad: MaxAd?) {}
    override fun onAdHidden(ad: MaxAd?) {}
    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        callback.onAdDismissed()
        lastShownTime = DateTime().millis
        adReady = true
    }

    interface Callback {
        fun onAdDismissed()
        fun onAdReload()
    }
}
