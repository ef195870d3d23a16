// Stand-in for AppLovin MAX's interstitial (see com.applovin.mediation.MaxAd): a load fails as
// offline (-1009) unless a test filled one; a shown ad is displayed and hidden at once.
package com.applovin.mediation.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.AdNetworkStandIn
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

class MaxInterstitialAd(private val adUnitId: String, activity: Activity) {
    private val main = Handler(Looper.getMainLooper())
    private var listener: MaxAdListener? = null
    private var loaded: MaxAd? = null

    val isReady: Boolean get() = loaded != null

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    fun loadAd() {
        main.post {
            if (AdNetworkStandIn.fills > 0) {
                AdNetworkStandIn.fills--
                loaded = MaxAd(adUnitId)
                listener?.onAdLoaded(loaded)
            } else {
                listener?.onAdLoadFailed(adUnitId, MaxError(-1009, "No ad network can be reached"))
            }
        }
    }

    fun showAd() {
        val ad = loaded ?: return
        loaded = null
        main.post {
            listener?.onAdDisplayed(ad)
            listener?.onAdHidden(ad)
        }
    }
}
