/*
 * Shows the departure and arrival schedules from two responses after stopping the schedule
 * shimmer. Each list is shown and passed to its adapter's differ only when its own response
 * succeeded with a body, so one failed call hides just that list.
 */
package airline.detail

import app.flightmap.hideView
import app.flightmap.showView
import com.gardarel.flightdetector.models.upModel.AirportScheduleUpModel
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import retrofit2.Response

class ScheduleListUpdater(
    private val fragment: AirportDetailFragment,
    private val departuresRes: Response<AirportScheduleUpModel>,
    private val arrivalsRes: Response<AirportScheduleUpModel>
) {
    suspend fun invoke() {
        fragment.binding.scheduleLoading.stopShimmer()
        fragment.binding.scheduleLoading.hideView()

        val departuresUp = departuresRes.body()
        if (departuresRes.isSuccessful && departuresUp != null) {
            fragment.binding.departureList.showView()
            // A null data or list is submitted as null rather than skipped.
            fragment.depAdapter.differ.submitList(departuresUp.data?.list as List<Any>?)
        } else {
            fragment.binding.departureList.hideView()
        }

        val arrivalsUp = arrivalsRes.body()
        if (arrivalsRes.isSuccessful && arrivalsUp != null) {
            fragment.binding.arrivalList.showView()
            fragment.arrAdapter.differ.submitList(arrivalsUp.data?.list as List<Any>?)
        } else {
            fragment.binding.arrivalList.hideView()
        }
    }
}
