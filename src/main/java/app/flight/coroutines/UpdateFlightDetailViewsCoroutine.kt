/*
 * Puts the flight detail screen into its error state. Both branches call b on the loading view,
 * hide it and the content, and show the error layout. Only when no network is available are the
 * no-internet title, message, hint and image also set.
 */
package app.flight.coroutines

import utils.hideView
import utils.isNetworkAvailable
import utils.showView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.FlightDetailFragment

suspend fun FlightDetailFragment.updateFlightDetailViews() {
    // If the fragment has no activity, it returns without touching any view.
    val context = activity ?: return
    with(binding) {
        if (context.isNetworkAvailable()) {
            loadingView.b()
            loadingView.hideView()
            contentLayout.hideView()
            errorLayout.showView()
        } else {
            loadingView.b()
            loadingView.hideView()
            contentLayout.hideView()
            errorLayout.showView()
            errorTitle.text = getString(R.string.something_went_wrong)
            errorMessage.text = getString(R.string.no_internet)
            errorHint.text = getString(R.string.check_your_internet_connection)
            errorImage.setImageResource(R.drawable.ic_error_screen)
        }
    }
}
