package app.flight.coroutines

import kotlinx.coroutines.delay

/**
 * Load nearby flights coroutine - adds the view model's records to the marker list after a short delay
 */
suspend fun NearbyFragment.nearbyFlightsLoadCoroutine() {
    delay(200)
    markerList.addAll(flightViewModel.getAllRecords())
}
