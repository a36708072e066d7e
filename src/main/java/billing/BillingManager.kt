/*
 * Wraps one Play Billing client held in the companion, so every instance and every static call
 * share the same connection, product details and purchase state. connect builds the client on
 * first use and, once setup succeeds, queries product details for the configured ids and the
 * current purchases. All purchase entry points go through launch, which finds the matching
 * ProductDetails, opens the billing flow and parks the caller's callback until onPurchasesUpdated
 * reports the result. Owned purchases are acknowledged, split into subscription and in-app flows,
 * and merged into purchases, whose non-emptiness is isPremium.
 */
package billing

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import androidx.room.Room
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.obbetor.iap.billing.helper.billingPrefernces.PurchaseDatabase
import com.obbetor.iap.billing.model.ErrorType
import com.obbetor.iap.billing.model.ProductPriceInfo
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's billing wrapper over Play Billing: configured product ids, their details and prices,
 * the purchase flows and the one purchase state the premium checks read.
 */
class BillingManager(context: Context) {
    /**
     * The application context keeps the shared client and database from holding an Activity; the
     * fallback covers a null applicationContext.
     */
    val context: Context = context.applicationContext ?: context

    /**
     * Every construction overwrites appContext, which the lazy database reads only at its first
     * access.
     */
    init {
        appContext = this.context
    }

    /** Connects to Play Billing (once) and loads the products and purchases. */
    fun show() = connect()

    fun connect() {
        // The client is built once and kept in the companion, so the listener set here routes
        // every purchase update from any instance to onPurchasesUpdated.
        val current = client ?: BillingClient.newBuilder(context)
            .setListener { result, list -> onPurchasesUpdated(result, list) }
            .enablePendingPurchases()
            .build()
            .also { client = it }
        // A ready client or a connection already in progress makes repeat calls return at once, so
        // quick successive calls start only one connection.
        if (current.isReady || connecting) return
        connecting = true
        current.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Cleared on both outcomes so that a later connect can retry.
                connecting = false
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Both queries run asynchronously, so prices and purchases may still be
                    // loading when a screen first asks.
                    queryProductDetails()
                    queryPurchases()
                } else {
                    listener?.onError(errorOf(billingResult.responseCode))
                }
            }

            override fun onBillingServiceDisconnected() {
                connecting = false
            }
        })
    }

    fun getProductInfo(productId: String): ProductPriceInfo? = findProductInfo(productId)

    fun purchase(activity: Activity, productId: String, offerId: String? = null) =
        launch(activity, productId, offerId, null)

    fun subscribe(activity: Activity, basePlanId: String, offerId: String?) =
        launch(activity, basePlanId, offerId, null)

    fun launchPurchase(activity: Activity, productId: String, offerId: String?) =
        launch(activity, productId, offerId, null)

    fun purchaseProduct(activity: Activity, productId: String) = launch(activity, productId, null, null)

    fun purchaseSubscription(activity: Activity, basePlanId: String, offerId: String?) =
        launch(activity, basePlanId, offerId, null)

    companion object {
        /** Subscription products; their base plans and offers are what the screens buy. */
        val subscriptionIds: MutableList<String> = CopyOnWriteArrayList()
        // Both id lists must be filled before setup finishes, since the details query reads them
        // only then.
        val inAppProductIds: MutableList<String> = CopyOnWriteArrayList()
        var isConfigured = false
        var onPurchaseRestored: () -> Unit = {}
        var onPurchaseCompleted: () -> Unit = {}

        var listener: BillingListener? = null
        // Receives true after a completed purchase and false after a failed or cancelled one; a
        // result with only pending purchases does not invoke it.
        var purchaseListener: ((Boolean) -> Unit)? = null

        /** Live purchases in the purchased state (subscriptions and in-app products). */
        val purchases = MutableStateFlow<List<Purchase>>(emptyList())
        val purchasedSubscriptions = MutableStateFlow<List<Purchase>>(emptyList())
        private val purchasedInApp = MutableStateFlow<List<Purchase>>(emptyList())

        /** The one purchase state: premium only while Play Billing reports a purchase. */
        val isPremium: Boolean get() = purchases.value.isNotEmpty()
        val isPro: Boolean get() = isPremium

        private var appContext: Context? = null
        private var client: BillingClient? = null
        @Volatile
        private var connecting = false
        private var referer: String? = null
        private val productDetails = CopyOnWriteArrayList<ProductDetails>()
        // Only one callback is held. A second launch before the first result replaces it, and
        // onPurchasesUpdated takes and clears it.
        private var pendingCallback: ((Boolean, Purchase?, String?) -> Unit)? = null

        fun setReferer(referer: String) {
            this.referer = referer
        }

        fun getProductDetails(): List<ProductDetails> = productDetails.toList()

        fun purchasedProducts(): List<Purchase> = purchasedInApp.value

        private val database: PurchaseDatabase by lazy {
            // Throws if no BillingManager has been constructed yet, because appContext is still
            // null; after that the database is opened once and reused.
            Room.databaseBuilder(appContext!!, PurchaseDatabase::class.java, "purchase_database").build()
        }

        /** Product ids of the purchases recorded on this device; call off the main thread. */
        fun getStoredPurchases(): List<String> = database.getPurchaseDao().getAll()

        // buySubscription and buyInApp differ only in argument order; both pass no offer id.
        fun buySubscription(productId: String, activity: Activity, callback: (Boolean, Purchase?, String?) -> Unit) =
            launch(activity, productId, null, callback)

        fun buyInApp(activity: Activity, productId: String, callback: (Boolean, Purchase?, String?) -> Unit) =
            launch(activity, productId, null, callback)

        fun purchase(activity: Activity, productId: String) = launch(activity, productId, null, null)

        @JvmStatic
        fun purchase(helper: BillingManager, activity: Activity, productId: String) =
            helper.purchase(activity, productId)

        @JvmStatic
        fun launchPurchase(helper: BillingManager, activity: Activity, productId: String) =
            helper.purchase(activity, productId)

        private fun launch(
            activity: Activity, id: String, offerId: String?,
            callback: ((Boolean, Purchase?, String?) -> Unit)?
        ) {
            val billingClient = client
            // Without a connected client, a connection is started for later and this request fails
            // at once with CLIENT_NOT_READY.
            if (billingClient == null || !billingClient.isReady) {
                BillingManager(activity).connect()
                fail(ErrorType.CLIENT_NOT_READY, "Billing is not ready.", callback)
                return
            }
            // An empty offer id becomes null, so it selects the plan entry that has no offer.
            val offer = offerId?.ifEmpty { null }
            val params = productParams(id, offer)
            if (params == null) {
                fail(ErrorType.PRODUCT_NOT_EXIST, "Product not found.", callback)
                return
            }
            val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build()
            val result = billingClient.launchBillingFlow(activity, flowParams)
            // OK only means the purchase sheet opened; the outcome arrives later in
            // onPurchasesUpdated, so the callback is parked instead of called.
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                pendingCallback = callback
            } else {
                fail(errorOf(result.responseCode), result.debugMessage, callback)
            }
        }

        /** An in-app product by id, or a subscription base plan (and offer) by id. */
        private fun productParams(id: String, offerId: String?): BillingFlowParams.ProductDetailsParams? {
            for (details in productDetails) {
                // In-app products match by product id alone and ignore the offer id.
                if (details.productType == BillingClient.ProductType.INAPP) {
                    if (details.productId == id) {
                        return BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()
                    }
                } else {
                    // A subscription matches either a base plan id with the exact offer id, or its
                    // product id when no offer is asked for. For example, a base plan id with a
                    // null offerId matches that plan's entry with no offer. Products with no match
                    // are skipped.
                    val offer = details.subscriptionOfferDetails?.firstOrNull {
                        (it.basePlanId == id && it.offerId == offerId) ||
                            (details.productId == id && offerId == null && it.offerId == null)
                    } ?: continue
                    return BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details).setOfferToken(offer.offerToken).build()
                }
            }
            // Makes launch fail with PRODUCT_NOT_EXIST, which also happens while details have not
            // loaded yet.
            return null
        }

        private fun findProductInfo(productId: String): ProductPriceInfo? {
            val details = productDetails.firstOrNull { it.productId == productId } ?: return null
            val oneTime = details.oneTimePurchaseOfferDetails
            // For subscriptions only the first offer's first pricing phase is read.
            val phase = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
            return ProductPriceInfo().apply {
                title = details.title
                type = details.productType
                this.productId = details.productId
                // If there is neither a one-time price nor a pricing phase, the whole lookup
                // returns null.
                price = oneTime?.formattedPrice ?: phase?.formattedPrice ?: return null
                priceMicro = oneTime?.priceAmountMicros ?: phase?.priceAmountMicros ?: 0L
                currencyCode = oneTime?.priceCurrencyCode ?: phase?.priceCurrencyCode ?: ""
                duration = phase?.billingPeriod ?: ""
            }
        }

        private fun queryProductDetails() {
            val billingClient = client ?: return
            for ((type, ids) in listOf(
                BillingClient.ProductType.SUBS to subscriptionIds,
                BillingClient.ProductType.INAPP to inAppProductIds
            )) {
                if (ids.isEmpty()) continue
                val products = ids.map {
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
                }
                billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams.newBuilder().setProductList(products).build()
                ) { result, list ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Only this type's details are replaced; a failed reply leaves the earlier
                        // list in place.
                        productDetails.removeAll { it.productType == type }
                        productDetails.addAll(list)
                    }
                }
            }
        }

        private fun queryPurchases() {
            val billingClient = client ?: return
            for (type in listOf(BillingClient.ProductType.SUBS, BillingClient.ProductType.INAPP)) {
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(type).build()
                ) { result, list ->
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Captured before the update so onPurchaseRestored runs only on the change
                        // to premium, not again when the second query type also finds purchases.
                        val wasPremium = isPremium
                        // Pending purchases are left out, so they neither count toward isPremium
                        // nor get acknowledged.
                        val owned = list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        owned.forEach { acknowledge(it) }
                        if (type == BillingClient.ProductType.SUBS) {
                            purchasedSubscriptions.value = owned
                        } else {
                            purchasedInApp.value = owned
                        }
                        // Rebuilt from both halves each time, so whichever reply arrives last
                        // keeps the other type's purchases.
                        purchases.value = purchasedSubscriptions.value + purchasedInApp.value
                        if (!wasPremium && isPremium) onPurchaseRestored()
                    }
                }
            }
        }

        private fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
            val callback = pendingCallback
            // Cleared first, so the callback is used at most once on any path.
            pendingCallback = null
            if (result.responseCode != BillingClient.BillingResponseCode.OK || list.isNullOrEmpty()) {
                // An already owned item triggers a fresh query so it still reaches the purchase
                // state, while the caller is told the flow failed.
                if (result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) queryPurchases()
                fail(errorOf(result.responseCode), result.debugMessage, callback)
                purchaseListener?.invoke(false)
                return
            }
            val owned = list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (owned.isEmpty()) {
                fail(ErrorType.ACKNOWLEDGE_WARNING, "Purchase is pending.", callback)
                return
            }
            owned.forEach { purchase ->
                acknowledge(purchase)
                listener?.onPurchase(purchase)
            }
            // A purchase counts as in-app when any of its products is a configured in-app id;
            // everything else is treated as a subscription.
            val subs = owned.filter { p -> p.products.none { it in inAppProductIds } }
            // New purchases are appended; the next queryPurchases replaces each list with what
            // Play reports.
            purchasedSubscriptions.value = purchasedSubscriptions.value + subs
            purchasedInApp.value = purchasedInApp.value + (owned - subs.toSet())
            purchases.value = purchasedSubscriptions.value + purchasedInApp.value
            // Each bought product id is stored as a true flag in device-protected preferences,
            // which are readable before the user unlocks the device.
            appContext?.createDeviceProtectedStorageContext()
                ?.getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
                ?.edit { owned.flatMap { it.products }.forEach { putBoolean(it, true) } }
            // The Room inserts run on their own thread, since Room rejects database work on the
            // main thread by default.
            Thread {
                owned.forEach { p -> p.products.forEach { database.getPurchaseDao().insert(it, p.purchaseToken) } }
            }.start()
            // When several purchases are owned, the callback receives only the first.
            callback?.invoke(true, owned.first(), null)
            purchaseListener?.invoke(true)
            listener?.onPurchasesUpdated(owned)
            onPurchaseCompleted()
        }

        private fun acknowledge(purchase: Purchase) {
            // Skips purchases already acknowledged, so each query sends only the outstanding
            // acknowledgements.
            if (purchase.isAcknowledged) return
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // A failure is only reported as ACKNOWLEDGE_ERROR; the next queryPurchases tries
            // again.
            client?.acknowledgePurchase(params) { result ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    listener?.onError(ErrorType.ACKNOWLEDGE_ERROR)
                }
            }
        }

        // Reports each failure both ways: the error type to the shared listener and the message to
        // the request's own callback.
        private fun fail(error: ErrorType, message: String?, callback: ((Boolean, Purchase?, String?) -> Unit)?) {
            listener?.onError(error)
            callback?.invoke(false, null, message)
        }

        // Response codes not listed here fall back to BILLING_ERROR.
        private fun errorOf(code: Int): ErrorType = when (code) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> ErrorType.SERVICE_DISCONNECTED
            BillingClient.BillingResponseCode.USER_CANCELED -> ErrorType.USER_CANCELED
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> ErrorType.SERVICE_UNAVAILABLE
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> ErrorType.BILLING_UNAVAILABLE
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> ErrorType.ITEM_UNAVAILABLE
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> ErrorType.DEVELOPER_ERROR
            BillingClient.BillingResponseCode.ERROR -> ErrorType.ERROR
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> ErrorType.ITEM_ALREADY_OWNED
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> ErrorType.ITEM_NOT_OWNED
            else -> ErrorType.BILLING_ERROR
        }
    }
}
