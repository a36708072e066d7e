/*
 * Routes one value to one of three actions, picked by the integer kind fixed when the callback is
 * built. Kind 0 takes a FlightModel, clears the saved from/to/date selection in AppConfig, then
 * shows an interstitial ad before running ActionLambda 12 with that flight. Kind 1 does the same
 * with a query string and ActionLambda 11. Any other kind treats the value as a flight list,
 * submits it to the fragment adapter's differ, switches between the empty layout and the recycler
 * view, and reports the result through AppConfig.languageCallback.
 */
package app.flights2

import app.flightmap.ViewExtensionsB
import app.flightmap.hideView
import app.flightmap.showView
import app.ads.InterstitialAdManager
import app.flightmap.AppConfig
import app.callbacks.ActionLambda
import com.gardarel.flightdetector.R

class AdapterUpdateCallback(
    private val fragment: HomeFragment,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the value is not a FlightModel, so a
                // kind-0 callback must only receive flights.
                val selected = value as app.model2.FlightModel
                // Clear the stored selection
                AppConfig.selectedFrom = null
                AppConfig.selectedTo = null
                AppConfig.selectedDate = null
                // ActionLambda runs only when showAd calls the trailing lambda, and it receives
                // whatever argument showAd passes in.
                InterstitialAdManager.showAd(
                    fragment.requireActivity(),
                    fragment.getString(R.string.interstitial_flight_id),
                    true,
                    false,
                ) { ActionLambda(12, fragment, selected).invoke(it) }
            }

            1 -> {
                val query = value as String
                InterstitialAdManager.showAd(
                    fragment.requireActivity(),
                    fragment.getString(R.string.interstitial_flight_id),
                    true,
                    false,
                ) { ActionLambda(11, fragment, query).invoke(it) }
            }

            else -> {
                val result = value as List<app.model2.FlightModel>
                val adapter = fragment.adapter
                // toList() gives the differ a separate list, so later changes to result do not
                // alter the list the differ compares against.
                adapter.differ.submitList(result.toList())
                // An empty result always reports false; a non-empty one reports whether there is
                // more than one flight, e.g. 1 flight gives false and 3 give true.
                if (result.isEmpty()) {
                    ViewExtensionsB.showView(fragment.binding.emptyLayout)
                    ViewExtensionsB.hideView(fragment.binding.recyclerView)
                    AppConfig.languageCallback?.invoke(0, false)
                } else {
                    fragment.adapter.differ.currentList.size
                    ViewExtensionsB.showView(fragment.binding.recyclerView)
                    ViewExtensionsB.hideView(fragment.binding.emptyLayout)
                    AppConfig.languageCallback?.invoke(0, result.size > 1)
                }
            }
        }
    }
}
