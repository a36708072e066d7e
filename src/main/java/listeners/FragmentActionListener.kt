/*
 * A billing listener tied to a paywall fragment. A purchase update list with at least one entry,
 * or a reported successful purchase, launches MainActivity as a fresh task and then ends the
 * process. Single-purchase and error callbacks do nothing.
 */
package listeners

import android.content.Intent
import androidx.fragment.app.Fragment
import billing.BillingListener
import com.android.billingclient.api.Purchase
import com.gardarel.flightdetector.activities.MainActivity
import com.obbetor.iap.billing.model.ErrorType
import kotlin.system.exitProcess

/** A paywall's purchase listener: a purchase restarts the app into a fresh main task. */
class FragmentActionListener(private val fragment: Fragment, private val kind: Int) : BillingListener {
    override fun onPurchase(purchase: Purchase) {}

    override fun onError(error: ErrorType) {}

    override fun onPurchasesUpdated(purchases: List<Any?>) {
        // An empty list leaves the app running.
        if (purchases.isNotEmpty()) restartApp()
    }

    override fun onPurchaseSuccess(purchase: Purchase) = restartApp()

    private fun restartApp() {
        // Without an attached activity nothing is started and the process is not ended either.
        val activity = fragment.activity ?: return
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        exitProcess(0)
    }
}
