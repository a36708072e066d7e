/*
 * Calls removeItem(key, 1) only when isSaved(1, key) returns true; note the reversed argument
 * order.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.FlightDetailFragment

suspend fun flightDetailStateCoroutine(fragment: FlightDetailFragment, key: String) {
    val fid = key

    if (fragment.flightViewModel.isSaved(1, fid)) {
        fragment.flightViewModel.removeItem(fid, 1)
    }
}
