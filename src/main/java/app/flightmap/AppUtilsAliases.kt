/*
 * Holder objects that expose the top-level view and context helpers under several names. Each
 * member only forwards, so all names behave the same, and the four flag constants are all 0.
 * AppUtilsKt marks its methods @JvmStatic so Java calls them as statics.
 */
package app.flightmap

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

// The helpers of AppUtilsKt.kt under the holder names the callers use (Kotlin `X.f(..)`, Java `X.f(..)`).

object AppUtilsKt {
    /**
     * Compile-time 0; flag, initFlag and state are the same value, so changing it changes all
     * four.
     */
    const val defaultFlags = 0
    const val flag = defaultFlags
    const val initFlag = defaultFlags
    const val state = defaultFlags

    @JvmStatic fun showView(view: View) = view.showView()
    @JvmStatic fun hideView(view: View) = view.hideView()
    /**
     * removeView hides the view the same way hideView does; it does not detach it.
     */
    @JvmStatic fun removeView(view: View) = view.hideView()
    @JvmStatic fun setViewVisible(view: View, isVisible: Boolean) = view.setViewVisible(isVisible)
    @JvmStatic fun makeVisible(view: View, isVisible: Boolean) = view.setViewVisible(isVisible)
    @JvmStatic fun showToast(fragment: Fragment, message: String) = fragment.showToast(message)
    @JvmStatic fun isNetworkAvailable(context: Context) = app.flightmap.isNetworkAvailable(context)
    @JvmStatic fun isDarkMode(context: Context) = app.flightmap.isDarkMode(context)
    /**
     * isDarkTheme and isDarkMode return the same check.
     */
    @JvmStatic fun isDarkTheme(context: Context) = app.flightmap.isDarkMode(context)
}

object AppUtils {
    fun showView(view: View) = view.showView()
    fun hideView(view: View) = view.hideView()
    fun setViewVisible(view: View, isVisible: Boolean) = view.setViewVisible(isVisible)
    fun showToast(fragment: Fragment, message: String) = fragment.showToast(message)
    fun isNetworkAvailable(context: Context) = app.flightmap.isNetworkAvailable(context)
    fun isDarkMode(context: Context) = app.flightmap.isDarkMode(context)
    /**
     * shareApp exists only here among the holders.
     */
    fun shareApp(context: Context) = app.flightmap.shareApp(context)
}

object ViewUtils {
    fun showView(view: View) = view.showView()
    fun hideView(view: View) = view.hideView()
    fun show(view: View) = view.showView()
    fun hide(view: View) = view.hideView()
    fun visible(view: View) = view.showView()
    /**
     * openSubscriptions is the only member here that takes an activity.
     */
    fun openSubscriptions(activity: FragmentActivity) = activity.openSubscriptions()
}

object ViewExtensionsB {
    fun showView(view: View) = view.showView()
    fun hideView(view: View) = view.hideView()
}
