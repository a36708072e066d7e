package utils

import android.content.Context
import android.view.View
import android.widget.EditText
import app.flightmap.clearFocusAndHideKeyboard as appClearFocusAndHideKeyboard
import app.flightmap.isNetworkAvailable as appIsNetworkAvailable
import app.flightmap.setViewVisible as appSetViewVisible
import app.flightmap.showView as appShowView

// More of app.flightmap's helpers under the names the chat and languages screens use.
fun View.setVisible(isVisible: Boolean) = appSetViewVisible(isVisible)
fun View.show() = appShowView()
fun EditText.clearFocusAndHideKeyboard() = appClearFocusAndHideKeyboard(this)
fun isNetworkAvailable(context: Context) = appIsNetworkAvailable(context)
