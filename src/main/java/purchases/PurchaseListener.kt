/*
 * Hands the two BillingListener callbacks on to named hooks: onError goes to logError and
 * onPurchaseSuccess goes to restartApp, so implementers supply only those two.
 */
package purchases

import billing.BillingListener
import com.android.billingclient.api.Purchase
import com.obbetor.iap.billing.model.ErrorType

/** A BillingListener that restarts the app on a purchase and only logs errors. */
interface PurchaseListener : BillingListener {
    fun logError(error: ErrorType)
    fun restartApp(purchase: Purchase)

    override fun onError(error: ErrorType) = logError(error)

    override fun onPurchaseSuccess(purchase: Purchase) = restartApp(purchase)
}
