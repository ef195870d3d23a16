// Stand-in for AppLovin MAX (an ad service; none can be reached here): the members the app calls.
// No ad network answers, so a load fails as offline; only a test's own call to AdNetworkStandIn.fill
// lets the next load show an ad.
package com.applovin.mediation

class MaxAd(val adUnitId: String)

class MaxError(val code: Int, val message: String)

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd?)
    fun onAdLoadFailed(adUnitId: String?, error: MaxError?)
    fun onAdDisplayed(ad: MaxAd?)
    fun onAdClicked(ad: MaxAd?)
    fun onAdHidden(ad: MaxAd?)
    fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?)
}

object AdNetworkStandIn {
    internal var fills = 0

    /** For tests only: the next load finds an ad. */
    fun fill() {
        fills++
    }
}
