package utils

import android.util.Log

/** Billing log line. */
object CloseableUtils {
    @JvmStatic
    fun log(message: String) {
        Log.d("BillingHelper", message)
    }
}
