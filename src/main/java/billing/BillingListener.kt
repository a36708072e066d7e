/*
 * Callback contract for purchase outcomes: single purchases, errors mapped to ErrorType, and
 * updated purchase lists.
 */
package billing

import com.android.billingclient.api.Purchase
import com.obbetor.iap.billing.model.ErrorType

/** Receives the results of BillingManager's purchase flows. */
interface BillingListener {
    fun onPurchase(purchase: Purchase)
    fun onError(error: ErrorType)
    fun onPurchasesUpdated(purchases: List<Any?>)
    fun onPurchaseSuccess(purchase: Purchase)
}
