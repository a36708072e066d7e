package utils

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.flightmap.hideView as appHideView
import app.flightmap.setViewVisible as appSetViewVisible
import app.flightmap.showToast as appShowToast
import app.flightmap.showView as appShowView

// The helpers of app.flightmap (AppUtilsKt.kt) under the holder names some callers use.

object ViewUtils {
    fun showView(view: View) = view.appShowView()
    fun hideView(view: View) = view.appHideView()
    fun copyToClipboard(context: Context, text: String) = app.flightmap.copyToClipboard(context, text)
}

object UiUtils {
    const val TAG = "UiUtils"

    fun show(view: View) = view.appShowView()
    fun hide(view: View) = view.appHideView()
    fun showToast(fragment: Fragment, message: String) = fragment.appShowToast(message)
    @JvmStatic fun setVisible(view: View, isVisible: Boolean) = view.appSetViewVisible(isVisible)
    @JvmStatic fun isNetworkAvailable(context: Context) = app.flightmap.isNetworkAvailable(context)
    @JvmStatic fun isDarkMode(context: Context) = app.flightmap.isDarkMode(context)
}

object ThemeUtils {
    fun isDark(context: Context) = app.flightmap.isDarkMode(context)
}

/** isDarkMode in the plain form MainFragment calls (the receiver forms are in ViewForwarders.kt). */
fun isDarkMode(context: Context) = app.flightmap.isDarkMode(context)

// The plain and short forms some callers import from utils.
fun showToast(fragment: Fragment, message: String) = fragment.appShowToast(message)
fun View.hide() = appHideView()
