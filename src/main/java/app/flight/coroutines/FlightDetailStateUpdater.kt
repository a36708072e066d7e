/*
 * Replaces the flight detail screen's loading view with its error panel and hides the content
 * container. When no network is available it also fills the panel with the offline title, message,
 * action text and image. When a network is available the panel keeps whatever texts it already
 * held. Nothing changes if the fragment has no activity.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import app.flightmap.hideView
import app.flightmap.isNetworkAvailable
import app.flightmap.showView
import com.gardarel.flightdetector.ui.FlightDetailFragment

suspend fun FlightDetailStateUpdater(fragment: FlightDetailFragment) {
    val activity = fragment.getActivity()
    if (activity != null) {
        // Both branches hide and show the same views; only the offline branch rewrites the panel's
        // contents.
        if (isNetworkAvailable(activity)) {
            fragment.binding.loadingView.b()
            hideView(fragment.binding.loadingView)
            hideView(fragment.binding.contentContainer)
            showView(fragment.binding.errorLayout)
        } else {
            fragment.binding.loadingView.b()
            hideView(fragment.binding.loadingView)
            hideView(fragment.binding.contentContainer)
            showView(fragment.binding.errorLayout)
            fragment.binding.errorTitle.setText(fragment.getString(R.string.no_internet_toast))
            fragment.binding.errorMessage.setText(fragment.getString(R.string.detail_offline_message))
            fragment.binding.errorActionText.setText(fragment.getString(R.string.detail_offline_action))
            fragment.binding.errorImage.setImageResource(R.drawable.img_no_internet)
        }
    }
}
