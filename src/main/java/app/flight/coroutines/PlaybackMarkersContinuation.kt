/*
 * Adds markers for recorded planes that lie inside the fragment's current map bounds. All records
 * are read on the caller's dispatcher, and each marker is added on Main, one plane at a time.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaybackMarkersContinuation(
    private val fragment: PlaybackFragment
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val planes = fragment.viewModel.getAllRecords()
        for (plane in planes) {
            try {
                val latLng = LatLng(plane.latitude.toDouble(), plane.longitude.toDouble())
                // Only planes inside the current bounds get a marker
                if (fragment.bounds.contains(latLng)) {
                    withContext(
                        Dispatchers.Main
                    ) {
                        addAirportMarkerJob(fragment, plane)
                    }
                }
            } catch (e: Throwable) {

            }
        }
    }

}
