/*
 * Writes ad events as debug log lines under the tag NativeAd.
 */
package ads

import android.util.Log

/** Ad event log lines. */
object AdEvents {
    @JvmStatic
    fun onFailed(action: String) {
        Log.d("NativeAd", "failed: $action")
    }

    @JvmStatic
    fun onLoaded() {
        Log.d("NativeAd", "loaded")
    }
}
