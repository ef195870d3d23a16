/*
 * Tracks whether the user has premium access through Google Play Billing. It combines a lifetime
 * in-app flag, kept in shared preferences, with subscription purchases queried from the billing
 * client and cached for twenty minutes. initialize builds the client and starts the connection.
 * When setup succeeds, onBillingSetupFinished loads product details, subscription and in-app
 * purchases, and free-trial eligibility. Purchases found by queries or delivered to
 * onPurchasesUpdated are acknowledged in coroutines on one Default-dispatcher scope, and each
 * acknowledgement that succeeds triggers an Apphud sync. Callers read hasPremiumAccess and the
 * product details, start purchases with launchBillingFlow, and hear of completion or cancellation
 * through PurchaseListener.
 */
package net.pelnoria.midheaven.providers

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.core.content.edit

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.apphud.sdk.Apphud
import com.yandex.metrica.YandexMetrica

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.joda.time.DateTime
import timber.log.Timber

class BillingProvider(private val context: Context) :
    PurchasesUpdatedListener,
    BillingClientStateListener,
    AcknowledgePurchaseResponseListener,
    SkuDetailsResponseListener,
    PurchaseHistoryResponseListener,
    CoroutineScope {

    companion object {
        /**
         * Subscription product ids, used both to request subscription details and to decide which
         * subscription purchases count as premium in processPurchases.
         */
        private val skuList = listOf(
            "plus_month",
            "plus_sixmonths",
            "plus_year"
        )
    }

    /**
     * Filled by onSkuDetailsResponse from a non-empty details response without the lifetime
     * product; it stays null until then, and ensureConnected treats that null as a reason to
     * reinitialize.
     */
    var skuDetailsList: List<SkuDetails>? = null
    
    /**
     * Set only from a details response that contains the lifetime product.
     */
    var lifetimeSkuDetails: SkuDetails? = null

    /**
     * Created in initialize; the methods that dereference it with !! throw if they are called
     * before initialize.
     */
    private var billingClient: BillingClient? = null
    /**
     * Holds the matched subscription purchase; while the cache is valid, hasPremiumAccess answers
     * from whether this is non-null.
     */
    private var lastPurchase: Purchase? = null
    /**
     * Epoch milliseconds of the last subscription refresh, compared against cacheDurationMs.
     */
    private var lastQueryTime = 0L
    private val cacheDurationMs = 20 * 60 * 1000L // 20 минут кэш для быстрой проверки
    private var purchaseCacheValid = false
    
    /**
     * When true, hasPremiumAccess returns true without any query; it is mirrored in the
     * "full_time" preference.
     */
    private var hasLifetime = false
    private val prefs = context.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE)
    
    /**
     * Once markForceRequery sets this, hasPremiumAccess skips the cache; no code here sets it back
     * to false, so every later call queries.
     */
    private var forceRequery = false

    /**
     * Backs both the explicit scope.launch calls and the class's own CoroutineScope, so the bare
     * launch calls in onPurchasesUpdated also run on the Default dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    var listener: PurchaseListener? = null

    /**
     * Restores the lifetime flag from preferences before the client exists, so hasPremiumAccess
     * can answer true at once. Each call builds a new client with this class as its purchases
     * listener, and the connection result arrives in onBillingSetupFinished.
     */
    fun initialize(): BillingProvider {
        hasLifetime = prefs.getBoolean("full_time", false)
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()

        if (!billingClient!!.isReady) {
            Timber.d("BillingClient: Start connection...")
            billingClient!!.startConnection(this)
        }

        return this
    }

    /**
     * Treats "no product details of either kind loaded yet" as a sign that setup never completed,
     * and rebuilds the client.
     */
    fun ensureConnected() {
        if (skuDetailsList == null && lifetimeSkuDetails == null) {
            initialize()
        }
    }

    /**
     * Only an OK setup starts the queries. The stored trial check is 1 for eligible and 0 for not;
     * for example, a stored 0 sets freeTrialEligible to false without querying history.
     */
    override fun onBillingSetupFinished(result: BillingResult) {
        val responseCode = result.responseCode
        val debugMessage = result.debugMessage
        Timber.d("onBillingSetupFinished: $responseCode $debugMessage")
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            querySkuDetails()
            querySubscriptionPurchases()
            queryInAppPurchases()
            
            // -1 means the purchase history has not been checked yet
            val freeTrialCheck = prefs.getInt("free_trial_check", -1)
            if (freeTrialCheck == -1) {
                queryPurchaseHistory()
            } else {
                freeTrialEligible = (freeTrialCheck != 0)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    /**
     * Starts as true until a stored check or a history response says otherwise.
     */
    var freeTrialEligible = true

    fun isFreeTrialEligible() = freeTrialEligible

    /**
     * Checks in order: lifetime first, then the cache, then a live query. Example: if the cache
     * was filled at time T with a purchase, a call at T+10 min returns true without querying; at
     * T+21 min, 1,260,000 ms exceeds 1,200,000 ms, so the cache is dropped and
     * querySubscriptionPurchases runs.
     */
    fun hasPremiumAccess(): Boolean {
        if (hasLifetime) return true
        val currentTime = System.currentTimeMillis()
        if (purchaseCacheValid && !forceRequery) {
            if (currentTime - lastQueryTime > cacheDurationMs) {
                purchaseCacheValid = false
            } else {
                return lastPurchase != null
            }
        }

        return querySubscriptionPurchases()
    }

    /**
     * Runs the synchronous subscription query even when the client reports it is not ready. A null
     * result or null list counts as "no subscription" and is cached too, so hasPremiumAccess will
     * not retry for twenty minutes unless forced.
     */
    private fun querySubscriptionPurchases(): Boolean {
        if (!billingClient!!.isReady) {
            Timber.e("queryPurchases: BillingClient is not ready")
        }
        Timber.d("queryPurchases: SUBS")
        val result = billingClient?.queryPurchases(BillingClient.SkuType.SUBS)
        if (result == null) {
            Timber.i("queryPurchases: null purchase result")
            purchaseCacheValid = true
            lastQueryTime = DateTime().millis
            lastPurchase = null
            return false
        } else {
            if (result.purchasesList == null) {
                Timber.i("queryPurchases: null purchase list")
                purchaseCacheValid = true
                lastQueryTime = DateTime().millis
                lastPurchase = null
                return false
            } else {
                return processPurchases(result.purchasesList)
            }
        }
    }

    /**
     * A purchased "plus_lifetime" item sets and persists the lifetime flag and is acknowledged. A
     * non-null result without one, including a null list, clears the flag. A null result leaves
     * the flag unchanged.
     */
    private fun queryInAppPurchases() {
        if (!billingClient!!.isReady) {
            Timber.e("queryPurchases: BillingClient is not ready")
        }
        Timber.d("queryPurchases: SUBS")
        val result = billingClient?.queryPurchases(BillingClient.SkuType.INAPP)
        if (result == null) {
            Timber.i("queryPurchases: null purchase result")
            return
        } else {
            val purchase = result.purchasesList?.firstOrNull {
                it.sku == "plus_lifetime" && it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            if (purchase != null) {
                hasLifetime = true
                prefs.edit { putBoolean("full_time", true) }
                scope.launch { handlePurchase(purchase) }
            } else {
                hasLifetime = false
                prefs.edit { putBoolean("full_time", false) }
            }
        }
    }

    /**
     * Resets the cache first. Every purchased subscription that matches skuList is acknowledged,
     * and lastPurchase ends as the last match in list order. A null or empty list still marks the
     * cache valid and returns false.
     */
    private fun processPurchases(purchasesList: List<Purchase>?): Boolean {
        purchaseCacheValid = true
        lastQueryTime = DateTime().millis
        // A purchase that is gone from the list no longer counts for the cached answer.
        lastPurchase = null

        var hasValidPurchase = false

        if (purchasesList != null) {
            for (purchase in purchasesList) {
                for (sku in skuList) {
                    if (TextUtils.equals(sku, purchase.sku) &&
                        purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    ) {
                        Timber.d(purchase.toString())
                        lastPurchase = purchase
                        hasValidPurchase = true

                        scope.launch {
                            handlePurchase(purchase)
                        }

                        // Leaves only the inner product-id loop; the outer loop still checks the
                        // remaining purchases.
                        break
                    }
                }
            }
        }

        return hasValidPurchase
    }

    /**
     * Acknowledges only purchases that are purchased and not yet acknowledged. The call runs on IO
     * and its result comes to onAcknowledgePurchaseResponse. An UNSPECIFIED_STATE purchase clears
     * the lifetime flag whichever product it is for.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams
                    .newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                withContext(Dispatchers.IO) {
                    billingClient?.acknowledgePurchase(acknowledgePurchaseParams, this@BillingProvider)
                }
            }
        }
        if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
            // Purchase invalid,ときの対応
            hasLifetime = false
            prefs.edit { putBoolean("full_time", false) }
        }
    }

    /**
     * Only OK responses sync with Apphud; other results are ignored.
     */
    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.d("Purchase Acknowledge")
            Apphud.syncPurchases()
        }
    }

    /**
     * Both requests share one callback, and onSkuDetailsResponse tells their answers apart by
     * whether a response contains "plus_lifetime".
     */
    private fun querySkuDetails() {
        Timber.d("querySkuDetails")
        val params = SkuDetailsParams
            .newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(skuList)
            .build()
        Timber.i("querySkuDetailsAsync")
        billingClient?.querySkuDetailsAsync(params, this)
        val lifetimeParams = SkuDetailsParams
            .newBuilder()
            .setType(BillingClient.SkuType.INAPP)
            .setSkusList(listOf("plus_lifetime"))
            .build()
        Timber.i("querySkuDetailsAsync")
        billingClient?.querySkuDetailsAsync(lifetimeParams, this)
    }

    /**
     * A response containing the lifetime product fills lifetimeSkuDetails, and any other non-empty
     * response fills skuDetailsList, so the order in which the two arrive does not matter. Empty
     * or failed responses keep the earlier values.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetails: List<SkuDetails>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Timber.i("onSkuDetailsResponse: $responseCode $debugMessage")
                if (skuDetails.isNullOrEmpty()) {
                    Timber.e(
                        "onSkuDetailsResponse: " +
                                "Expected ${skuList.size}, " +
                                "Found null SkuDetails. " +
                                "Check to see if the SKUs you requested are correctly published " +
                                "in the Google Play Console."
                    )
                } else {
                    val lifetime = skuDetails.firstOrNull { it.sku == "plus_lifetime" }
                    if (lifetime != null) {
                        lifetimeSkuDetails = lifetime
                    } else {
                        skuDetailsList = skuDetails
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> Timber.e("onSkuDetailsResponse: $responseCode $debugMessage")
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR -> Timber.e("onSkuDetailsResponse: $responseCode $debugMessage")
            // These response codes are not expected.
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> Timber.wtf("onSkuDetailsResponse: $responseCode $debugMessage")
        }
    }

    /**
     * Returns only the response code for starting the flow; the purchase itself arrives later in
     * onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int {
        val sku = params.sku
        Timber.i("launchBillingFlow: sku: $sku, oldSku: ${params.oldSku}")

        if (!billingClient!!.isReady) {
            Timber.e("launchBillingFlow: BillingClient is not ready")
        }
        val billingResult = billingClient!!.launchBillingFlow(activity, params)
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Timber.d("launchBillingFlow: BillingResponse $responseCode $debugMessage")
        return responseCode
    }

    /**
     * Any subscription history record ends trial eligibility, and an empty list stores 1
     * (eligible). Null records change neither the flag nor the preference, so the next successful
     * setup queries history again.
     */
    override fun onPurchaseHistoryResponse(p1: BillingResult, records: MutableList<PurchaseHistoryRecord>?) {
        if (records != null) {
            freeTrialEligible = records.size <= 0
            prefs.edit {
                putInt("free_trial_check", if (freeTrialEligible) 1 else 0)
            }
        }
    }

    private fun queryPurchaseHistory() {
        billingClient?.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, this)
    }

    /**
     * A lifetime purchase in the list takes priority; otherwise only the first element is treated
     * as the subscription. That path updates lastPurchase and lastQueryTime but not
     * purchaseCacheValid, so it affects hasPremiumAccess only while the cache is already valid.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchaseList: MutableList<Purchase>?) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK && !purchaseList.isNullOrEmpty()) {
            val purchase = purchaseList.firstOrNull { it.sku == "plus_lifetime" }
            val finalPurchase = if (purchase != null) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    hasLifetime = true
                    prefs.edit { putBoolean("full_time", true) }
                }
                purchase
            } else {
                val subscription = purchaseList[0]
                if (subscription.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    lastPurchase = subscription
                    lastQueryTime = DateTime().millis
                }
                subscription
            }
            launch { handlePurchase(finalPurchase) }
            if (listener != null) {
                // The listener is checked when the update arrives, then notified 500 ms later from
                // a Default-dispatcher coroutine, not on the main thread.
                launch {
                    delay(500)
                    listener?.onPurchaseCompleted()
                }
            }
        }

        // Runs whatever the branch above did: cancellation goes to the listener, and a generic
        // error is reported as an analytics event.
        when (result.responseCode) {
            BillingClient.BillingResponseCode.USER_CANCELED -> listener?.onPurchaseCancelled()
            BillingClient.BillingResponseCode.ERROR -> YandexMetrica.reportEvent("Paywall Subscribe Fail")
        }
    }

    fun markForceRequery() {
        forceRequery = true
    }

    interface PurchaseListener {
        fun onPurchaseCompleted()
        fun onPurchaseCancelled()
    }

    /**
     * Delegates to scope, so the bare launch calls and scope.launch share one context.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
