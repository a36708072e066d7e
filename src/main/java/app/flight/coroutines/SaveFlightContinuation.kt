/*
 * Saves the detail fragment's current flight through the flight view model when its fid is not
 * already stored, and then marks the fragment as saved on Main. Any throwable, including a null
 * simpleFlight, instead shows an error message on Main.
 */
package app.flight.coroutines

import app.flightmap.AppConfig
import app.flightmap.showToast
import app.model2.FlightModel
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveFlightContinuation(
    private val fragment: FlightDetailFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            AppConfig.sharedPreferences.edit().apply {
                // The flag is written before the flight is read, so it stays true even when a
                // later step throws.
                putBoolean("savedFlight", true)
                apply()
            }
            // The id passed is 0, and a null or empty city is stored as "".
            val flightModel = FlightModel(
                0, fragment.simpleFlight!!.fid.toString(),
                departureCity = if (fragment.simpleFlight!!.aporgia.isNullOrEmpty()) "" else fragment.simpleFlight!!.aporgia,
                arrivalCity = if (fragment.simpleFlight!!.apdstia.isNullOrEmpty()) "" else fragment.simpleFlight!!.apdstia
            )

            // Check if the item exists before updating it
            if (!fragment.flightViewModel.hasItem(
                    fragment.simpleFlight!!.fid.toString()
                )
            ) {
                // updateItem is reached only when hasItem returns false for this fid, so an
                // already stored flight is left unchanged and isSaved is not set.
                fragment.flightViewModel.updateItem(flightModel)
                withContext(Dispatchers.Main) {
                    // Refresh UI on the main thread
                    com.gardarel.flightdetector.ui.FlightDetailFragment.isSaved = true
                }
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                fragment.showMessage("Τα δεδομένα της πτήσης δεν είναι διαθέσιμα αυτήν τη στιγμή.")
            }
        }
    }
}
