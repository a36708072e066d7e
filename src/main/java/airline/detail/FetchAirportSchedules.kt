package airline.detail

import com.gardarel.flightdetector.models.upModel.AirportScheduleBody
import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Departures are fetched before arrivals, one after the other. If either request throws,
 * runCatching captures it and the UI is not updated; only then is LoaderJob run on the main
 * thread.
 */
suspend fun AirportDetailFragment.fetchAirportSchedules(icao: String) {
    val result = kotlin.runCatching {

        val departureResponse = viewModel.repository.flymatApi.getAirportDepartSchedule(
            AirportScheduleBody(iata = icao, mgtw_ric = "mrgaporgic",t = System.currentTimeMillis())
        )

        val arrivalResponse = viewModel.repository.flymatApi.getAirportArrivalSchedule(
            AirportScheduleBody(iata = icao, mgtw_ric = "mrgapdstic",t = System.currentTimeMillis())
        )

        // The UI update needs both responses, so it waits until the second request has returned.
        withContext(Dispatchers.Main) {
            AirportUiUpdate(departureResponse, arrivalResponse)
        }

    }

    if (result.isFailure)
        withContext(Dispatchers.Main) {
            LoaderJob()
        }
}
