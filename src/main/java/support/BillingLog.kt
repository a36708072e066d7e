package support

import android.util.Log

/** Log of the billing wrapper. */
object BillingLog {
    fun log(message: String) {
        Log.d("BillingManager", message)
    }
}
