package app.flight.coroutines

import androidx.core.content.edit
import app.flightmap.AppConfig
import app.model2.FlightModel
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/** Stores the fragment's flight unless already saved; on failure notifies the fragment on the main thread. */
internal suspend fun saveFlight(fragment: FlightDetailFragment) {
    try {
        // Written before the check, so it is set even if the flight is already stored or saving
        // fails.
        AppConfig.sharedPreferences.edit {
            putBoolean("savedFlight", true)
        }
        // flightDetail must be set; if it is null, the exception is caught below. A fid already
        // stored is not added again.
        if (!fragment.flightViewModel.hasItem(fragment.flightDetail!!.fid)) {
            fragment.flightViewModel.updateItem(
                FlightModel(
                    0,
                    fId = fragment.flightDetail!!.fid,
                    departureCity = fragment.flightDetail!!.departureCity?.toString() ?: "",
                    arrivalCity =
                        fragment.flightDetail!!.arrivalCity?.toString()
                            ?: "",
                )
            )
            withContext(Dispatchers.Main) { FlightDetailErrorDialog(fragment).invoke() }
        }
    } catch (e: Throwable) {
        withContext(Dispatchers.Main) { FlightDetailNotifier(fragment).invoke() }
    }
}

// The names FlightDetailClickListener saves a flight under.
internal suspend fun saveFlightCoroutine(fragment: FlightDetailFragment) = saveFlight(fragment)

internal suspend fun saveFlightContinuation(fragment: FlightDetailFragment) = coroutineScope { SaveFlightContinuation(fragment).invoke(this) }
