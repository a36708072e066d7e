/*
 * Hides the airport shimmer and shows a network failure toast; loadAirportDetailJob calls it on
 * the main thread.
 */
package app.flight.coroutines

import app.flightmap.hideView
import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.MapFragment

suspend fun MapFragment.showMapErrorJob() {

        binding.airportShimmer.hideView()
        showToast(getString(R.string.network_connection_failed))

}
