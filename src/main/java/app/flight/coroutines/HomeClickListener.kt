/*
 * Maps chat hub clicks to navigation by kind, with else as the catch-all that closes the delete
 * dialog.
 */
package app.flight.coroutines

import android.view.View
import androidx.core.os.bundleOf
import com.gardarel.flightdetector.R

/**
 * Chat hub clicks: 0 starts a pilot chat, 1 an aviation-expert chat, 2 opens the whole history,
 * any other kind closes the delete dialog.
 */
class HomeClickListener(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kinds 0 and 1 open the same destination and differ only in the character value of
            // the bundle.
            0 -> fragment.launchAction(R.id.chatFragment, null, bundleOf("character" to "pilot"))
            1 -> fragment.launchAction(R.id.chatFragment, null, bundleOf("character" to "aviation"))
            // Opens history with no navigation options or bundle.
            2 -> fragment.launchAction(R.id.historyFragment)
            else -> fragment.detailDialog?.dismiss()
        }
    }
}
