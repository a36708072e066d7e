package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.model.LatLng
import cache.MapCache
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MapFragment.updateMapMarkers() {
    runCatching {
        withContext(Dispatchers.Main) {
            visibleBounds = googleMap?.projection?.visibleRegion?.latLngBounds
        }
        // visibleBounds is read after it is refreshed has run on the main thread; when it is null,
        // no marker is added or removed in this pass.
        val bounds = visibleBounds ?: return@runCatching
        MapCache.getPlaneList().forEach { flightInfo ->
            val position = LatLng(flightInfo.lat, flightInfo.long)
            if (bounds.contains(position)) {
                // With filtering on, a flight only gets a marker if every active filter
                // matches; if every filter is empty or zero, no marker is refreshed. A pair of
                // (0.0, 0.0) means the range filter is off; the range is inclusive at both ends, so
                // (1.0, 3.0) accepts 1.0 and 3.0.
                if (isFiltering) {
                    val codes = getMultiSelectAdapter().selectedCodes
                    val airports = getFilteredItems()
                    val altitudeOn = altitudeRange != Pair(0.0, 0.0)
                    val speedOn = speedRange != Pair(0.0, 0.0)
                    if ((codes.isNotEmpty() && !codes.contains(flightInfo.airline)) ||
                        (airports.isNotEmpty() && !airports.contains(flightInfo.depAirport)) ||
                        (altitudeOn && flightInfo.altitude !in altitudeRange.first..altitudeRange.second) ||
                        (speedOn && flightInfo.speed !in speedRange.first..speedRange.second)
                    ) return@forEach
                    if (codes.isNotEmpty() || airports.isNotEmpty() || altitudeOn || speedOn) {
                        withContext(Dispatchers.Main) {
                            updateMarker(
                                flightInfo.key, flightInfo.lat, flightInfo.long, this@updateMapMarkers, flightInfo.angle ?: "",
                                flightInfo.planeName, flightInfo.airline, flightInfo.depAirport, flightInfo.altitude, flightInfo.speed
                            )
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                            updateMarker(
                                flightInfo.key, flightInfo.lat, flightInfo.long, this@updateMapMarkers, flightInfo.angle ?: "",
                                flightInfo.planeName, flightInfo.airline, flightInfo.depAirport, flightInfo.altitude, flightInfo.speed
                            )
                        }
                }
            }
        }

        // The iterator is handed to the tasks so they can drop the current marker
        val markerIterator = MapCache.getMarkers().iterator()
        // Each marker task gets the live iterator and may remove the current marker through it, so
        // the list is only changed through this iterator while the loop runs.
        while (markerIterator.hasNext()) {
            val markerItem = markerIterator.next()
            withContext(Dispatchers.Main, MarkerBoundsCleaner(bounds, markerItem, markerIterator, null) as suspend CoroutineScope.() -> Unit)

            if (isFiltering) {
                // Filled on the main thread with the details stored on the marker
                val detailResult = Ref.ObjectRef<List<String>>()
                withContext(Dispatchers.Main) {
                    markerSnippetCoroutine(
                        detailResult,
                        markerItem,
                    )
                }
                // These checks are independent, so a marker that fails more than one filter gets
                // several removal tasks with the same iterator.
                if (getMultiSelectAdapter().selectedCodes.isNotEmpty() &&
                    !getMultiSelectAdapter().selectedCodes.contains(detailResult.element[0])
                ) {
                    withContext(Dispatchers.Main, MarkerRemoverA(markerItem, markerIterator, null) as suspend CoroutineScope.() -> Unit)
                }
                if (getFilteredItems().isNotEmpty() &&
                    !getFilteredItems().contains(detailResult.element[1])
                ) {
                    withContext(Dispatchers.Main, MarkerRemoverB(markerItem, markerIterator, null) as suspend CoroutineScope.() -> Unit)
                }
                if (altitudeRange != Pair(0.0, 0.0) &&
                    detailResult.element[2].toDouble() !in altitudeRange.first..altitudeRange.second
                ) {
                    withContext(Dispatchers.Main, MarkerRemoverC(markerItem, markerIterator, null) as suspend CoroutineScope.() -> Unit)
                }
                if (speedRange != Pair(0.0, 0.0) &&
                    detailResult.element[3].toDouble() !in speedRange.first..speedRange.second
                ) {
                    withContext(Dispatchers.Main, MarkerRemovalJob(markerItem, markerIterator, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
