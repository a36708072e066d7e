/*
 * Reacts to a change on a rating bar by closing its dialog and opening the app rating flow, with
 * the host fragment chosen by a tag.
 */
package app.flight.coroutines

import android.app.AlertDialog
import android.content.Context
import android.widget.RatingBar
import app.flightmap.BackNavigable
import app.flightmap.defaultFlags
import app.flightmap.rateApp
import com.gardarel.flightdetector.ui.MainFragment
import com.gardarel.flightdetector.ui.SettingsFragment

class RatingDialogListener : RatingBar.OnRatingBarChangeListener {
    @JvmField
    val tag: Int
    @JvmField
    val dialog: AlertDialog
    @JvmField
    val target: BackNavigable

    constructor(dialog: AlertDialog, fragments: BackNavigable, tag: Int) {
        this.target = fragments
        this.dialog = dialog
        this.tag = tag
    }

    /**
     * Any change triggers this, whatever the rating or whether the user made it. Tag 0 expects a
     * MainFragment and any other tag a SettingsFragment; another host type throws
     * ClassCastException. requireContext throws if the fragment is detached.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        when (this.tag) {
            0 -> {
                this.dialog.dismiss()
                val flags: Int = defaultFlags
                val context: Context = (this.target as MainFragment).requireContext()
                rateApp(context)
            }
            else -> {
                this.dialog.dismiss()
                val flags: Int = defaultFlags
                val context: Context = (this.target as SettingsFragment).requireContext()
                rateApp(context)
            }
        }
    }
}
