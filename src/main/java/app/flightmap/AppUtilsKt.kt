/*
 * Collects app-wide Android helpers for view visibility, toasts, the clipboard, sharing, store
 * links, the keyboard, network and configuration checks, and back navigation. The only state here
 * is the mutable lastClickTime, the download path read once, and the ratedApp and sharedApp flags
 * written to AppConfig.sharedPreferences. Plain wrappers share a JVM signature with an extension,
 * so they carry @JvmName and simply forward to it.
 */
package app.flightmap

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.flight.coroutines.FragmentBackCallback2
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.MainFragment

var lastClickTime: Long = 0L
const val defaultFlags = 0

/**
 * This is computed once, when this file's class is first initialised, from the public Downloads
 * folder on external storage.
 */
val downloadDirectoryPath: String =
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath

fun BackNavigable.setupBackNavigation(onBack: () -> Unit) {
    // The callback is bound to viewLifecycleOwner, so the dispatcher drops it when the fragment's
    // view is destroyed, and a recreated view must register it again.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner,
        FragmentBackCallback2(onBack, 15)
    )
}

fun rateApp(context: Context) {
    try {
        val uri: Uri = "market://details?id=${context.packageName}".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The flag is written before startActivity, so it stays true even when no app handles the
        // market URI and the toast is shown instead.
        AppConfig.sharedPreferences.edit { putBoolean("ratedApp", true) }

        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            context,
            context.getString(R.string.secondscreen_txt19),
            Toast.LENGTH_LONG
        ).show()
    }
}

fun copyToClipboard(context: Context, text: String) {
    // Any failure, including a failed cast of the system service, is only printed, and no toast
    // appears then.
    try {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Flights Text", text)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(context, context.getString(R.string.text_copied), Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // This returns false with no active network or no capabilities. It returns true only for
    // Wi-Fi, cellular or Ethernet transport, and any other transport gives false.
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    return when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

fun View.showView() {
    visibility = View.VISIBLE
}

@JvmName("showViewOf")
fun showView(view: View) = view.showView()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hideView()

@JvmName("setViewVisibleOf")
fun setViewVisible(view: View, isVisible: Boolean) = view.setViewVisible(isVisible)

@JvmName("showToastOf")
fun showToast(fragment: Fragment, message: String) = fragment.showToast(message)

@JvmName("isNetworkAvailableOf")
fun Context.isNetworkAvailable() = isNetworkAvailable(this)

@get:JvmName("isNetworkAvailableValue")
val Context.isNetworkAvailable: Boolean get() = isNetworkAvailable(this)

@JvmName("isDarkModeOf")
fun Context.isDarkMode() = isDarkMode(this)

@get:JvmName("isDarkModeValue")
val Context.isDarkMode: Boolean get() = isDarkMode(this)

fun View.hideView() {
    visibility = View.GONE
}

fun Fragment.showToast(message: String) {
    // A detached fragment has a null activity, so nothing is shown.
    activity?.let {
        Toast.makeText(
            it,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }
}

fun View.setViewVisible(isVisible: Boolean) {
    // false uses GONE, not INVISIBLE, so the view also gives up its layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun FragmentActivity.openSubscriptions() {
    try {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val url = "http://play.google.com/store/account/subscriptions?package"
        intent.data = Uri.parse(url)
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


fun FragmentActivity.shareText(text: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // This checks that some app accepts plain-text ACTION_SEND before opening the chooser.
    // Otherwise only a toast appears.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(Intent.createChooser(intent,
            "Choose one"))
    } else {
        Toast.makeText(this, "No app found to share text", Toast.LENGTH_SHORT).show()
    }
}

fun View.setDebouncedClickListener(debounceTime: Long = 1000, action: () -> Unit) {
    // This replaces any click listener set earlier. debounceTime defaults to 1000.
    setOnClickListener(DebouncedClickListener(debounceTime, action))
}

fun shareApp(mainActivity: Context) {
    try {
        // The flag is set before the intent is built, and later exceptions are swallowed, so it
        // can be true without a chooser having opened.
        AppConfig.sharedPreferences.edit { putBoolean("sharedApp", true) }

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        val appId = "com.example.skyvue"
        var shareMessage: String? = "\nHey! Checkout this awesome SKYVUE App!\n\n"
        shareMessage += "Its a great app to find out live and scheduled flights, know their routes, departure, arrival timings and much more.\n\n"
        shareMessage += "App link:\n"
        shareMessage += "https://play.google.com/store/apps/details?id=" + appId
        shareIntent.putExtra("android.intent.extra.TEXT", shareMessage?.trimIndent())

        mainActivity.startActivity(Intent.createChooser(shareIntent, "choose one"))
    } catch (e: Exception) {
    }

}

fun clearFocusAndHideKeyboard(editText: EditText) {
   try {
     editText.clearFocus()
     // The safe cast leaves imm null when the service is absent, which skips hiding.
     val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
     imm?.hideSoftInputFromWindow(editText.windowToken, 0)
   }catch (e:Exception){

   }
}

fun isDarkMode(context: Context): Boolean {
    val configuration = context.resources.configuration
    // Masking keeps only the night bits of uiMode, so other mode bits do not affect the result.
    return (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

fun FragmentActivity.isRtlLayout(): Boolean {
    return resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
}

/**
 * Makes [destinationId] what the user returns to from a screen opened by a notification: one of the main
 * screen's tabs is selected there, any other destination is opened first.
 */
fun setBackNavigation(fragment: MainFragment, destinationId: Int) {
    val bottomNav = fragment.binding.bottomNav
    // findItem returns null for ids that are not bottom bar items, which is how tabs are told
    // apart from other destinations.
    if (bottomNav.menu.findItem(destinationId) != null) {
        bottomNav.selectedItemId = destinationId
    } else {
        fragment.launchAction(destinationId)
    }
}
