/*
 * Reads one entry whose value is a list of flight fields and passes its position, speed and key to
 * the activity. A key already in shownFlightKeys goes to fetchFlightAr, and any other key is shown
 * through showFlight with its heading. In both cases a FlightRecord is then built from the same
 * list and added to flightRecords unless an equal one is already there.
 */
package app.flight.coroutines

import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.ui.FlightArActivity
import kotlinx.coroutines.launch
import n7.HashCombiner
import p3.FlightRecord

/**
 * Loads a single flight-list entry into the AR view and records it in [FlightArActivity.flightRecords].
 */
internal class FlightEntryLoader(
    private val entry: Map.Entry<Any, Any>,
    private val activity: FlightArActivity
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        val flightData = entry.value as ArrayList<Any>

        if (activity.shownFlightKeys.contains(entry.key.toString())) {
            val lat = flightData[1] as Double
            val lng = flightData[2] as Double
            val speed = flightData[7]
            val key = (entry.key).toString()
            // The fetch is launched in the activity's lifecycleScope, so load does not wait for it
            // and goes straight on to build the record.
            activity.lifecycleScope.launch {
                activity.fetchFlightAr(
                    activity,
                    key,
                    speed,
                    lat,
                    lng
                )
            }
        } else {
            val lat = flightData[1] as Double
            val lng = flightData[2] as Double
            val speed = flightData[7]
            val key = (entry.key).toString()
            val heading = flightData[5] as String
            FlightArActivity.showFlight(
                activity,
                lat,
                lng,
                speed,
                key,
                heading = heading
            )
        }

        // Index 23 is read here, so the list needs at least 24 elements or get throws
        // IndexOutOfBoundsException.
        val record = FlightRecord(
            flightData[1] as Double,
            flightData[2] as Double,
            entry.key.toString(),
            flightData[0] as String,
            flightData[12].toString() + "," + flightData[5].toString() + "," + flightData[10].toString() + "," +
                    flightData[11].toString() + "," + flightData[23].toString() + "," + flightData[21].toString() + "," +
                    HashCombiner.valueAt(flightData, 2).toString()
        )
        if (!activity.flightRecords.contains(record)) {
            activity.flightRecords.add(record)
        }
    }
}
