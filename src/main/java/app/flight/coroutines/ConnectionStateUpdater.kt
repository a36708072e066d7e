/*
 * Switches the flight list screen from loading to its error panel, hiding the list and its header.
 * It then fills the panel's title, message and image, choosing the text set by whether a network
 * is reported available. With no host activity the panel is still shown, but its texts and image
 * are left as they were.
 */
package app.flight.coroutines

import app.flightmap.hideView
import app.flightmap.isNetworkAvailable
import app.flightmap.showView

suspend fun ConnectionStateUpdater(fragment: FlightListFragment) {
    val binding = fragment.binding
    binding.loadingView.b()
    hideView(binding.loadingView)
    hideView(binding.contentList)
    hideView(binding.contentHeader)
    showView(binding.errorLayout)
    val activity = fragment.getActivity()
    if (activity != null) {
        // With a network present the first text set is applied, and the early return keeps the
        // offline set below from overwriting it.
        if (isNetworkAvailable(activity)) {
            val connectionFailedTitle = activity.getString(2132017761)
            binding.errorTitle.setText(connectionFailedTitle)
            val waitingForInternetMessage = activity.getString(2132017472)
            binding.errorMessage.setText(waitingForInternetMessage)
            binding.errorImage.setImageResource(2131231517)
            binding.errorActionText.setText(fragment.getString(2132017848))
            return
        }
        // Reached only when no network is available. Both branches end with the same action text.
        val noInternetTitle = activity.getString(2132017758)
        binding.errorTitle.setText(noInternetTitle)
        val noInternetMessage = activity.getString(2132017538)
        binding.errorMessage.setText(noInternetMessage)
        binding.errorImage.setImageResource(2131231518)
        binding.errorActionText.setText(fragment.getString(2132017848))
    }
}
