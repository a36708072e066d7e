/*
 * Works out whether the user has premium access and saves the result. checkPremium queries product
 * details and then purchases on the IO dispatcher, awaiting the deferreds passed to each query
 * before moving on. It treats the user as premium if the live purchase list is non-empty or,
 * failing that, if stored purchases exist. It saves that flag as "is_premium_user", then refreshes
 * the main activity's premium state when an activity holder is set.
 */
package app.billing

import android.content.Context
import android.content.SharedPreferences
import app.common.BillingHelper
import app.common.logMessage
import app.purchases.BillingManager
import app.ui.updatePremiumState
import com.gardarel.flightdetector.activities.MainActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PremiumStatusChecker(private val billingHelper: BillingHelper) {

    suspend fun checkPremium() {
        val inAppDetailsAsyncDeferred = CompletableDeferred<Unit>()
        val subsDetailsAsyncDeferred = CompletableDeferred<Unit>()
        withContext(Dispatchers.IO) {
            queryProductDetails(billingHelper, inAppDetailsAsyncDeferred, subsDetailsAsyncDeferred)
        }
        // Purchases are queried only after both deferreds complete; if either never completes,
        // this call suspends indefinitely.
        awaitAll(inAppDetailsAsyncDeferred, subsDetailsAsyncDeferred)

        val purchaseResultDeferred = CompletableDeferred<Unit>()
        withContext(Dispatchers.IO) {
            queryPurchases(billingHelper, purchaseResultDeferred)
        }
        purchaseResultDeferred.await()

        logMessage("Billing client is ready")

        val context = billingHelper.context as Context
        // The billing preferences are opened before each purchase list is read
        context.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
        // An empty live list with one stored purchase gives true; if both are empty, it gives
        // false.
        val isPremiumUser = if (BillingManager.purchases.value.isEmpty()) {
            context.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
            BillingManager.getStoredPurchases().isNotEmpty()
        } else {
            true
        }
        (billingHelper.preferencesHolder.preferences as SharedPreferences).edit()
            .putBoolean("is_premium_user", isPremiumUser)
            .apply()

        BillingManager.activityHolder?.let { holder ->
            val activity = holder.activity as MainActivity
            // The update runs in its own new scope, so checkPremium returns without waiting for
            // it.
            CoroutineScope(Dispatchers.Main).launch {
                updatePremiumState(activity)
            }
        }
    }
}
