/*
 * Receives location batches and hands each location to the AR activity's overlay view, redrawing
 * it each time, so the last location in a batch is the one that stays.
 */
package app.flight.coroutines

import android.location.Location
import com.gardarel.flightdetector.ui.FlightArActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateCallback(
    val activity: FlightArActivity
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        // A result with a null location list is ignored, and a null overlay skips the update.
        val locations = locationResult.locations ?: return
        for (location in locations) {
            val x = activity
            val j = x.overlayView
            j?.let {
                it.location = location
                it.invalidate()
            }
        }
    }
}
