/*
 * Sets the airline screen's flights label to the onboarded string; it touches a view, so callers
 * run it on the main thread.
 */
package airline.detail

import com.gardarel.flightdetector.R
import android.widget.TextView
import com.gardarel.flightdetector.ui.detail.AirlineDetailFragment

class AirlineLabelCoroutine(val fragment: AirlineDetailFragment) {
    suspend fun invokeSuspend() {
        fragment.run {
            val textView = binding.flightsLabel as TextView
            textView.text = getString(R.string.onboarded)
        }
    }
}
