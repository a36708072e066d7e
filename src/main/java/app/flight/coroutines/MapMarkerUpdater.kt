package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.gms.maps.model.LatLng
import data.FlightRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MapFragment.updateMapMarkers() {
    runCatching {
        withContext(Dispatchers.Main) {
            MapBoundsTask(this@updateMapMarkers)
        }
        // currentBounds is read after MapBoundsTask has run on the main thread; when it is null,
        // no marker is added or removed in this pass.
        val bounds = currentBounds ?: return@runCatching
        FlightRepository.flightInfoList.forEach { flightInfo ->
            val position = LatLng(flightInfo.lat, flightInfo.lon)
            if (bounds.contains(position)) {
                // With filtering on, a flight only gets a marker if at least one active filter
                // matches; if every filter is empty or zero, no marker is refreshed.
                if (isFlightNumberFilterEnabled) {
                    // Every filter that matches adds the flight's marker once more
                    if (flightFilterListViewModel.flightNumbers.isNotEmpty() &&
                        flightFilterListViewModel.flightNumbers.contains(flightInfo.flightId)
                    ) {
                        refreshFlightMarker(
                            flightInfo.lat,
                            flightInfo.lon,
                            flightInfo.flightRoute,
                            flightInfo.flightName,
                            flightInfo.flightCode,
                            flightInfo.flightId,
                            flightInfo.airline,
                            flightInfo.duration,
                            flightInfo.departureLatitude,
                        )
                    }
                    if (airlines.isNotEmpty() && airlines.contains(flightInfo.airline)) {
                        refreshFlightMarker(
                            flightInfo.lat,
                            flightInfo.lon,
                            flightInfo.flightRoute,
                            flightInfo.flightName,
                            flightInfo.flightCode,
                            flightInfo.flightId,
                            flightInfo.airline,
                            flightInfo.duration,
                            flightInfo.departureLatitude,
                        )
                    }
                    // A pair of (0.0, 0.0) means the range filter is off; the range is inclusive
                    // at both ends, so (1.0, 3.0) accepts 1.0 and 3.0.
                    if (durationFilters != Pair(0.0, 0.0) &&
                        flightInfo.duration in durationFilters.first..durationFilters.second
                    ) {
                        refreshFlightMarker(
                            flightInfo.lat,
                            flightInfo.lon,
                            flightInfo.flightRoute,
                            flightInfo.flightName,
                            flightInfo.flightCode,
                            flightInfo.flightId,
                            flightInfo.airline,
                            flightInfo.duration,
                            flightInfo.departureLatitude,
                        )
                    }
                    if (latitudeFilters != Pair(0.0, 0.0) &&
                        flightInfo.departureLatitude in latitudeFilters.first..latitudeFilters.second
                    ) {
                        refreshFlightMarker(
                            flightInfo.lat,
                            flightInfo.lon,
                            flightInfo.flightRoute,
                            flightInfo.flightName,
                            flightInfo.flightCode,
                            flightInfo.flightId,
                            flightInfo.airline,
                            flightInfo.duration,
                            flightInfo.departureLatitude,
                        )
                    }
                } else {
                    refreshFlightMarker(
                        flightInfo.lat,
                        flightInfo.lon,
                        flightInfo.flightRoute,
                        flightInfo.flightName,
                        flightInfo.flightCode,
                        flightInfo.flightId,
                        flightInfo.airline,
                        flightInfo.duration,
                        flightInfo.departureLatitude,
                    )
                }
            }
        }

        // The iterator is handed to the tasks so they can drop the current marker
        val markerIterator = FlightRepository.flightMarkerList.iterator()
        // Each marker task gets the live iterator and may remove the current marker through it, so
        // the list is only changed through this iterator while the loop runs.
        while (markerIterator.hasNext()) {
            val markerItem = markerIterator.next()
            withContext(Dispatchers.Main) {
                MarkerRefreshTask(bounds, markerItem, markerIterator)
            }

            if (isFlightNumberFilterEnabled) {
                // Filled on the main thread with the details stored on the marker
                val detailResult = Ref.ObjectRef<List<String>>()
                withContext(Dispatchers.Main) {
                    MarkerRangeFilter(
                        detailResult,
                        markerItem,
                    )
                }
                // These checks are independent, so a marker that fails more than one filter gets
                // several removal tasks with the same iterator.
                if (flightFilterListViewModel.flightNumbers.isNotEmpty() &&
                    !flightFilterListViewModel.flightNumbers.contains(detailResult.element[0])
                ) {
                    withContext(Dispatchers.Main) {
                        MarkerFilterTask(markerItem, markerIterator)
                    }
                }
                if (airlines.isNotEmpty() &&
                    !airlines.contains(detailResult.element[1])
                ) {
                    withContext(Dispatchers.Main) {
                        MarkerDurationFilter(markerItem, markerIterator)
                    }
                }
                if (durationFilters != Pair(0.0, 0.0) &&
                    detailResult.element[2].toDouble() !in durationFilters.first..durationFilters.second
                ) {
                    withContext(Dispatchers.Main) {
                        MarkerLatitudeFilter(markerItem, markerIterator)
                    }
                }
                if (latitudeFilters != Pair(0.0, 0.0) &&
                    detailResult.element[3].toDouble() !in latitudeFilters.first..latitudeFilters.second
                ) {
                    withContext(Dispatchers.Main) {
                        MarkerLongitudeFilter(markerItem, markerIterator)
                    }
                }
            }
        }
    }
}
