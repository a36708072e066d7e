package app.flight.coroutines

import androidx.core.content.edit
import app.flightmap.AppConfig
import app.model2.FlightModel
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores the fragment's flight unless already saved; on failure notifies the fragment on the main thread. */
internal suspend fun saveFlight(fragment: FlightDetailFragment) {
    try {
        // Written before the check, so it is set even if the flight is already stored or saving
        // fails.
        AppConfig.sharedPreferences.edit {
            putBoolean("savedFlight", true)
        }
        // speedAltModels must be set; if it is null, the exception is caught below. A fid already
        // stored is not added again.
        if (!fragment.flightViewModel.hasItem(fragment.speedAltModels!!.getFid())) {
            fragment.flightViewModel.updateItem(
                FlightModel(
                    0,
                    fid = fragment.speedAltModels!!.getFid(),
                    depTime = fragment.speedAltModels!!.getDepartureCity()?.toString() ?: "",
                    arrTime =
                        fragment.speedAltModels!!.getArrivalCity()?.toString()
                            ?: "",
                )
            )
            withContext(Dispatchers.Main) { FlightDetailErrorDialog(fragment).invoke() }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) { FlightDetailNotifier(fragment).invoke() }
    }
}
