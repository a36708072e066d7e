package app.flight.coroutines

import android.location.Location
import app.model.FlightRecord
import com.gardarel.flightdetector.ui.FlightArActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the activity's flights that lie within its radius, then updates the activity on the main thread. */
internal suspend fun loadNearbyFlights(activity: FlightArActivity) {
    try {
        // Rebuilt on every call, so flights that have left the radius disappear.
        activity.nearbyFlights.clear()

        activity.records.forEach { record ->
            val locationModel = Location("b")
            locationModel.latitude = record.location.latitude
            locationModel.longitude = record.location.longitude
            // distanceTo gives meters and the radius is in km, so it is compared in meters; a
            // radius of 5 km keeps flights up to 5 km away, the limit included.
            val distance = activity.currentLocation.distanceTo(locationModel).toDouble() // in meters
            if (distance <= activity.radiusMeters) {
                activity.nearbyFlights.add(
                    FlightRecord(
                        latitude = record.location.latitude,
                        longitude = record.location.longitude,
                        id = record.id,
                        callSign = record.callSign,
                        model = record.model
                    )
                )
            }
        }

        // Runs only after the whole list is built; a failure before this point leaves the list
        // partly filled and skips the refresh.
        withContext(Dispatchers.Main) { FlightArRefresher(activity).invoke() }
    } catch (e: Throwable) {
        // Failures are ignored.
    }
}
