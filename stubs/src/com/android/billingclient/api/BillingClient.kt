// Stand-in for Google Play Billing 3.x (not served at that version): the members the app calls,
// answered by an in-process store that has the app's products and no purchases. The user is
// unpaid: a billing flow ends cancelled, and only a test's own call to PlayStoreStandIn.grant
// adds a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object PlayStoreStandIn {
    /** sku -> (type, price) of the products the store sells. */
    val catalogue = mapOf(
        "plus_month" to (BillingClient.SkuType.SUBS to "$4.99"),
        "plus_sixmonths" to (BillingClient.SkuType.SUBS to "$19.99"),
        "plus_year" to (BillingClient.SkuType.SUBS to "$29.99"),
        "plus_lifetime" to (BillingClient.SkuType.INAPP to "$59.99")
    )
    val owned = mutableListOf<Purchase>()

    /** For tests only: the user owns sku from now on. */
    fun grant(sku: String) {
        owned += Purchase(sku, Purchase.PurchaseState.PURCHASED, "token-$sku", true)
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class Purchase(val sku: String, val purchaseState: Int, val purchaseToken: String, val isAcknowledged: Boolean) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>?)

    override fun toString() = "Purchase($sku, $purchaseState)"
}

class PurchaseHistoryRecord(val sku: String, val purchaseToken: String)

class SkuDetails(val sku: String, val type: String, val price: String)

class SkuDetailsParams private constructor(val skuType: String, val skusList: List<String>) {
    class Builder {
        private var type = BillingClient.SkuType.SUBS
        private var skus = listOf<String>()
        fun setType(type: String) = apply { this.type = type }
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun build() = SkuDetailsParams(type, skus)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails?) {
    val sku: String? get() = skuDetails?.sku
    val oldSku: String? get() = null

    class Builder {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String?) {
    class Builder {
        private var token: String? = null
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(result: BillingResult)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(result: BillingResult, purchaseList: MutableList<Purchase>?)
}

interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(result: BillingResult)
}

interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetails: List<SkuDetails>?)
}

interface PurchaseHistoryResponseListener {
    fun onPurchaseHistoryResponse(p1: BillingResult, records: MutableList<PurchaseHistoryRecord>?)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    private val main = Handler(Looper.getMainLooper())
    private val ok get() = BillingResult(BillingResponseCode.OK)

    var isReady = false
        private set

    object SkuType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_TIMEOUT = -3
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Does nothing here. In Play Billing 3.x this call is required before build.
         */
        fun enablePendingPurchases() = this
        /**
         * Builds without checks. The Play Billing builder throws when no listener was set or when
         * enablePendingPurchases was not called.
         */
        fun build() = BillingClient(listener)
    }

    fun startConnection(stateListener: BillingClientStateListener) {
        // The client is ready at once and setup always reports OK. The library first binds to the
        // Play Store service, and it can report an error or a disconnection later.
        isReady = true
        main.post { stateListener.onBillingSetupFinished(ok) }
    }

    private fun ownedOf(type: String) = PlayStoreStandIn.owned.filter { PlayStoreStandIn.catalogue[it.sku]?.first == type }

    fun queryPurchases(skuType: String) = Purchase.PurchasesResult(ok, ownedOf(skuType))

    fun querySkuDetailsAsync(params: SkuDetailsParams, skuListener: SkuDetailsResponseListener) {
        val details = params.skusList.mapNotNull { sku ->
            PlayStoreStandIn.catalogue[sku]?.takeIf { it.first == params.skuType }?.let { SkuDetails(sku, it.first, it.second) }
        }
        main.post { skuListener.onSkuDetailsResponse(ok, details) }
    }

    fun queryPurchaseHistoryAsync(skuType: String, historyListener: PurchaseHistoryResponseListener) {
        val records = ownedOf(skuType).map { PurchaseHistoryRecord(it.sku, it.purchaseToken) }.toMutableList()
        main.post { historyListener.onPurchaseHistoryResponse(ok, records) }
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, ackListener: AcknowledgePurchaseResponseListener) {
        // Answers OK but leaves the purchase's isAcknowledged unchanged. The library records the
        // acknowledgement with Google Play.
        main.post { ackListener.onAcknowledgePurchaseResponse(ok) }
    }

    /** Nobody is there to pay: the flow opens and ends cancelled. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        main.post { listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
        return ok
    }

    companion object {
        @JvmStatic fun newBuilder(context: Context) = Builder(context)
    }
}
