/*
 * Static helpers: one wraps a fragment's NavController in navcore.Navigator, two log native-ad
 * load results under the NativeAd tag, and two check state.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import navcore.Navigator

/** Finds a fragment's navigation (NavHostFragment.findNavController) under the name the settings rows use. */
object FragmentNavigator {
    @JvmStatic
    fun findNavController(fragment: Fragment) = Navigator(NavHostFragment.findNavController(fragment))

    // Ad event log lines and state checks AdapterBase's roles use.
    @JvmStatic
    fun logNativeAdLoaded() {
        android.util.Log.d("NativeAd", "loaded")
    }

    @JvmStatic
    fun logNativeAdFailed(error: String?) {
        android.util.Log.d("NativeAd", "failed: $error")
    }

    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        // Throws IllegalStateException carrying message when condition is false; the message comes
        // first here, unlike Kotlin's own check.
        check(condition) { message }
    }

    @JvmStatic
    fun assertWorkerThread() {
        // Passes only on a thread other than the main looper's; on the main thread it throws
        // IllegalStateException.
        check(android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) { "Not in background thread" }
    }
}
