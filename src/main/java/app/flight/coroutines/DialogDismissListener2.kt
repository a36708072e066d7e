/*
 * Click listener that dismisses its dialog for every action code. Only action 3 also stores
 * showRateUsScreen as true in AppConfig.sharedPreferences. Every other value, listed or falling to
 * else, just dismisses.
 */
package app.flight.coroutines

import android.app.AlertDialog
import android.view.View
import app.flightmap.AppConfig

class DialogDismissListener2(private val dialog: AlertDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
                dialog.dismiss()
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background, returning no result.
                AppConfig.sharedPreferences.edit().putBoolean("showRateUsScreen", true).apply()
            }
            4 -> {
                dialog.dismiss()
            }
            5 -> {
                dialog.dismiss()
            }
            6 -> {
                dialog.dismiss()
            }
            7 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
