/*
 * Callback contract for consume and acknowledge results, billing errors and purchase list updates;
 * single purchases passed in may be null.
 */
package billing

import com.android.billingclient.api.Purchase
import com.obbetor.iap.billing.model.ErrorType

/** Purchase callbacks of the acknowledge/consume steps. */
interface PurchaseListener {
    fun onPurchaseConsumed(purchase: Purchase?)
    fun onPurchaseAcknowledged(purchase: Purchase?)
    fun onBillingError(error: ErrorType)
    fun onPurchasesUpdated(l: List<Purchase>)
}
