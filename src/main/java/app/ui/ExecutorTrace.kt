/*
 * Shows one non-cancelable dialog with a padded message and keeps it in loadingDialog. Nothing
 * happens for a finishing or destroyed activity. Otherwise any dialog shown earlier from here is
 * dismissed first, so at most one is left showing.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.widget.TextView

/** The "loading ad" dialog shown before an interstitial. */
object ExecutorTrace {
    var loadingDialog: Dialog? = null

    fun showLoadingDialog(activity: Activity, message: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        loadingDialog?.dismiss()
        // 24 dp in pixels; for example, 24 × 2.625 gives 63.0, and toInt drops any fraction.
        val padding = (24 * activity.resources.displayMetrics.density).toInt()
        loadingDialog = Dialog(activity).apply {
            setContentView(TextView(activity).apply {
                text = message
                setPadding(padding, padding, padding, padding)
            })
            setCancelable(false)
            show()
        }
    }
}
