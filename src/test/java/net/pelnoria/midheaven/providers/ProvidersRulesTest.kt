/*
 * Runs BillingProvider and AdsProvider under Robolectric against PlayStoreStandIn and
 * AdNetworkStandIn, moving the main looper forward by hand. After each test the owned products are
 * cleared and the Joda clock goes back to system time, because the ad test shifts that clock.
 */
package net.pelnoria.midheaven.providers

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.android.billingclient.api.PlayStoreStandIn
import com.applovin.mediation.AdNetworkStandIn
import java.time.Duration
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProvidersRulesTest {
    /**
     * Runs the main looper's queued work and moves its clock forward by the given milliseconds; 0
     * runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @After
    fun reset() {
        PlayStoreStandIn.owned.clear()
        DateTimeUtils.setCurrentMillisSystem()
    }

    @Test
    fun premiumAnswerIsCachedUntilARequeryIsMarkedAndFollowsTheStore() {
        val billing = BillingProvider(RuntimeEnvironment.getApplication()).initialize()
        idle()
        assertFalse(billing.hasPremiumAccess())
        assertTrue(billing.isFreeTrialEligible())
        assertEquals(listOf("plus_month", "plus_sixmonths", "plus_year"), billing.skuDetailsList!!.map { it.sku })

        PlayStoreStandIn.grant("plus_month")
        assertFalse("cached for 20 minutes", billing.hasPremiumAccess())
        billing.markForceRequery()
        // markForceRequery makes the next call ask the store again, so the newly granted
        // plus_month counts.
        assertTrue(billing.hasPremiumAccess())

        PlayStoreStandIn.owned.clear()
        // After the store's owned list is cleared, the very next call already returns false.
        assertFalse("a lapsed subscription no longer counts", billing.hasPremiumAccess())
    }

    @Test
    fun anAdUnlocksFor150SecondsAndAnOfflineLoadAsksForAReload() {
        var dismissed = 0
        var reloads = 0
        val ads = AdsProvider()
        ads.setCallback(object : AdsProvider.Callback {
            override fun onAdDismissed() { dismissed++ }
            override fun onAdReload() { reloads++ }
        })
        ads.initialize(Robolectric.buildActivity(Activity::class.java).setup().get())

        ads.loadAd()
        // With no fill, a load calls onAdReload once within 600 ms and leaves no ad ready.
        idle(600)
        assertEquals(1, reloads)
        assertFalse(ads.isAdReady())

        AdNetworkStandIn.fill()
        ads.loadAd()
        idle(100)
        // After a fill, the load calls onAdDismissed once within 100 ms and the ad is ready.
        assertEquals(1, dismissed)
        assertTrue(ads.isAdReady())
        // Moving the Joda clock 151 s ahead takes it past the 150 s window, so the ad is no longer
        // ready.
        DateTimeUtils.setCurrentMillisOffset(151_000)
        assertFalse(ads.isAdReady())
    }
}
