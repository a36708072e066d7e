/*
 * Requests an airport's departure schedule, then its arrival schedule, and hands both to
 * ScheduleListUpdater on the main thread. Any exception inside the runCatching block, including
 * one thrown by the updater, is caught, and ScheduleLoadingHider then runs on the main thread
 * instead.
 */
package airline.detail

import com.gardarel.flightdetector.models.upModel.AirportScheduleBody
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AirportDetailFragment.fetchAirportSchedules(icao: String) {
    val result = kotlin.runCatching {

        // Each request stamps max_value with its own current time in milliseconds.
        val departureResponse = viewModel.repository.flymatApi.getAirportDepartSchedule(
            AirportScheduleBody(airport_code = icao, key = "mrgaporgic", max_value = System.currentTimeMillis())
        )

        val arrivalResponse = viewModel.repository.flymatApi.getAirportArrivalSchedule(
            AirportScheduleBody(airport_code = icao, key = "mrgapdstic", max_value = System.currentTimeMillis())
        )

        withContext(Dispatchers.Main) {
            ScheduleListUpdater(this@fetchAirportSchedules, departureResponse, arrivalResponse).invoke()
        }

    }

    if (result.isFailure)
        withContext(Dispatchers.Main) {
            ScheduleLoadingHider(this@fetchAirportSchedules).invoke()
        }
}
