/*
 * Routes the History screen's clicks by kind; any kind other than 0 takes the dialog branch.
 */
package app.flight.coroutines

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.ui.HistoryFragment
import kotlinx.coroutines.launch

/**
 * History screen clicks: kind 0 is the back button, kind 1 closes the delete dialog.
 */
class BackPressClickListener(private val fragment: HistoryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) {
            // Runs in the fragment's lifecycleScope, so the delayed back step is cancelled if the
            // fragment is destroyed first.
            fragment.lifecycleScope.launch { HistoryBackDelay(fragment).run() }
        } else {
            // Safe call: with no dialog open, the click does nothing.
            fragment.dialog?.dismiss()
        }
    }
}
