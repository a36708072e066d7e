package utils

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.flightmap.hideView as appHideView
import app.flightmap.isDarkMode as appIsDarkMode
import app.flightmap.isNetworkAvailable as appIsNetworkAvailable
import app.flightmap.isRtlLayout as appIsRtlLayout
import app.flightmap.setViewVisible as appSetViewVisible
import app.flightmap.showToast as appShowToast
import app.flightmap.showView as appShowView

// The view helpers of app.flightmap (AppUtilsKt) under the names and receivers the screens use.
fun View.hideView() = appHideView()
fun View.showView() = appShowView()
fun View.setViewVisible(isVisible: Boolean) = appSetViewVisible(isVisible)
fun Context.isDarkMode() = appIsDarkMode(this)
fun Context.isNetworkAvailable() = appIsNetworkAvailable(this)
fun FragmentActivity.isRtlLayout() = appIsRtlLayout()
fun Fragment.showToast(message: String) = appShowToast(message)
fun Context.showToast(message: String) = android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
