/*
 * Sets the status label to the onboarded string; it touches a view, so callers run it on Main.
 */
package airline.detail

import com.gardarel.flightdetector.ui.detail.AirportDetailFragment

class StatusTextUpdater(private val fragment: AirportDetailFragment) {
    suspend fun invoke() {
        fragment.binding.statusText.setText(fragment.getString(com.gardarel.flightdetector.R.string.onboarded))
    }
}
