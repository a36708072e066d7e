/*
 * Takes the first flight from a code search and either loads it by fid or shows the error layout.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.AdvanceSearchUpModel
import com.gardarel.flightdetector.ui.FlightDetailFragment
import retrofit2.Response

/**
 * Handles the search by flight code: the first flight found is loaded by its fid; with none, the
 * error layout is shown.
 */
suspend fun DetailLoadCollector(response: Response<AdvanceSearchUpModel>, fragment: FlightDetailFragment) {
    // Any missing link gives null: an absent body, null data, an empty flights list or a null fid
    // all lead to the error layout.
    val fid = response.body()?.data?.flights?.firstOrNull()?.fid
    if (fid != null) fragment.loadFlightByFid(fid) else fragment.updateFlightDetailViews()
}
