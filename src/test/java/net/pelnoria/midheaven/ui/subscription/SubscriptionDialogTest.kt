/*
 * Shows SubscriptionDialog directly on the onboarding host's child fragment manager and checks the
 * plan prices it lists, what Continue and Watch ad do, and how a purchase reported to the billing
 * provider moves the app to the main screen. show launches the program and advances the main
 * looper clock one second. It then shows a non-cancellable dialog and advances another half second
 * so the dialog can load. Purchases and ads are controlled through PlayStoreStandIn and
 * AdNetworkStandIn, and the owned purchases are cleared after every test.
 */
package net.pelnoria.midheaven.ui.subscription

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PlayStoreStandIn
import com.applovin.mediation.AdNetworkStandIn
import net.pelnoria.midheaven.LaunchActivity
import net.pelnoria.midheaven.R
import net.pelnoria.midheaven.providers.BillingProvider
import net.pelnoria.midheaven.ui.subscription.SubscriptionDialog.Companion.SubscriptionDialogType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Program
import java.time.Duration

/**
 * The paywall as the program shows it, on a first run (the billing stand-in answers unpaid and
 * lists the plans; the ad stand-in finds no ad unless a test fills one).
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionDialogTest {
    private lateinit var activity: LaunchActivity

    @After
    fun stop() {
        // PlayStoreStandIn is an object, so its owned list would carry a grant into the next test
        // unless it is cleared here.
        PlayStoreStandIn.owned.clear()
        Program.stop()
    }

    /** The manager that OnboardingFragment shows its dialogs on, where show_main_rk is heard. */
    private val hostManager: FragmentManager
        get() = (activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment).childFragmentManager

    /**
     * Returns the main graph's current destination id, or null when there is none.
     */
    private fun destination() =
        (activity.supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment).navController.currentDestination?.id

    private fun show(type: SubscriptionDialogType): SubscriptionDialog {
        // This sets the activity field that hostManager and destination read, so neither can be
        // used before show.
        activity = Program.launch().get()
        pass(1000)
        return SubscriptionDialog().apply {
            // sub_type picks the paywall variant; with isCancelable false, back presses and
            // outside touches cannot close it.
            arguments = bundleOf("sub_type" to type)
            isCancelable = false
            show(hostManager, "paywall")
            pass(500)
        }
    }

    /** Lets [ms] pass on the main looper's clock. */
    private fun pass(ms: Long) = repeat((ms / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * The views live in the dialog's window, reached through dialog, which is null until the
     * fragment is shown.
     */
    private fun <T : View> SubscriptionDialog.view(id: Int): T = dialog!!.findViewById(id)
    /**
     * Each plan is an included layout with its own price text, so the plan view is found first and
     * the price is looked up inside it.
     */
    private fun SubscriptionDialog.price(plan: Int) = view<View>(plan).findViewById<TextView>(R.id.tv_item_subscription_plan_price).text.toString()

    @Test
    fun theSetupPaywallListsThePlansAndAPurchaseLeadsToTheMainScreen() {
        val paywall = show(SubscriptionDialogType.SETUP)
        // contains rather than equals allows currency formatting around the amount.
        assertTrue(paywall.price(R.id.v_subscribe_plan_month).contains("4.99"))
        assertTrue(paywall.price(R.id.v_subscribe_plan_six_month).contains("19.99"))
        assertTrue(paywall.price(R.id.v_subscribe_plan_year).contains("29.99"))
        assertTrue(paywall.view<TextView>(R.id.tv_item_subscription_lifetime_value).text.contains("59.99"))
        // Nobody pays in the stand-in store: the flow that Continue opens ends cancelled.
        paywall.view<View>(R.id.btn_subscription_continue).performClick()
        pass(1000)
        // No purchase happened, so the dialog stays up and the destination stays onboarding.
        assertTrue(paywall.dialog!!.isShowing)
        assertEquals(R.id.onboardingActivity, destination())

        // The store reports a purchase, as Play would after a paid flow.
        PlayStoreStandIn.grant("plus_sixmonths")
        // The purchase update is delivered straight to the BillingProvider from Koin, with an OK
        // result and a copy of the owned purchases.
        GlobalContext.get().get<BillingProvider>()
            .onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK), PlayStoreStandIn.owned.toMutableList())
        // The update leads to navigation to mainActivity and removes the dialog.
        assertTrue(Program.idleUntil { destination() == R.id.mainActivity })
        assertFalse(paywall.isAdded)
    }

    @Test
    fun aPremiumUserIsPassedThrough() {
        // The grant comes before show, so the program starts with a premium user and the NOADS
        // dialog has already gone by the end of show's waits.
        PlayStoreStandIn.grant("plus_month")
        val paywall = show(SubscriptionDialogType.NOADS)
        assertFalse(paywall.isAdded)
    }

    @Test
    fun watchAdWaitsForAnAdAndClosesThePaywallOnceOneIsShown() {
        val paywall = show(SubscriptionDialogType.ADS)
        val watchAd = paywall.view<View>(R.id.btn_subscription_watch_ad)
        watchAd.performClick()
        // With no ad filled, the paywall stays up after 1.5 s and its close button stays enabled.
        pass(1500)
        assertTrue(paywall.dialog!!.isShowing)
        assertTrue(paywall.view<View>(R.id.iv_subscription_close).isEnabled)

        // Once an ad is filled, a second click shows it and the paywall closes.
        AdNetworkStandIn.fill()
        watchAd.performClick()
        assertTrue(Program.idleUntil { !paywall.isAdded })
    }
}
