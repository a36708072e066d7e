package app.flight.coroutines

import app.flightmap.AppUtils
import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightDetailFragment

/**
 * Shows a toast on the detail fragment saying the data was updated. It does no suspending work.
 */
suspend fun showDetailMessageJob(fragment: FlightDetailFragment) {
    AppUtils.showToast(fragment, fragment.getString(R.string.data_updated_successfully))
}
