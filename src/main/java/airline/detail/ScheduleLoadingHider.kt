/*
 * Hides the schedule shimmer without stopping its animation or showing either list.
 */
package airline.detail

import app.flightmap.hideView
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment

class ScheduleLoadingHider(private val fragment: AirportDetailFragment) {
    suspend fun invoke() {
        fragment.binding.scheduleLoading.hideView()
    }
}
