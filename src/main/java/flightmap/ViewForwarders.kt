package flightmap

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import app.flightmap.hideView as appHideView
import app.flightmap.isNetworkAvailable as appIsNetworkAvailable
import app.flightmap.showToast as appShowToast
import app.flightmap.showView as appShowView

// The view helpers of app.flightmap (AppUtilsKt) under the package and receivers PlaybackFragment uses.
fun View.hideView() = appHideView()
fun View.showView() = appShowView()
fun Context.isNetworkAvailable() = appIsNetworkAvailable(this)
fun Fragment.showToast(message: String) = appShowToast(message)
