/*
 * Routes one value to one of three actions, picked by the integer kind. Kind 0 takes an
 * AirportModel and kind 1 a query string; each shows an interstitial ad and then runs ActionLambda
 * 10 or 9 respectively. Any other kind refills the adapter's items with an airport list, then
 * toggles between the empty layout and the recycler view. An empty list is reported through
 * languageCallback and a non-empty list through secondaryListener, both with code 2.
 */
package app.flights2

import app.flightmap.ViewExtensionsB
import app.flightmap.hideView
import app.flightmap.showView
import app.ads.InterstitialAdManager
import app.flightmap.AppConfig
import app.callbacks.ActionLambda
import com.gardarel.flightdetector.R

class ListFragmentCallback(
    private val fragment: ListFragment,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as app.model2.AirportModel
                // ActionLambda runs only when showAd calls the trailing lambda, and it receives
                // whatever argument showAd passes in.
                InterstitialAdManager.showAd(
                    fragment.requireActivity(),
                    fragment.getString(R.string.interstitial_flight_id),
                    true,
                    false,
                ) { ActionLambda(10, fragment, item).invoke(it) }
            }

            1 -> {
                val query = value as String
                InterstitialAdManager.showAd(
                    fragment.requireActivity(),
                    fragment.getString(R.string.interstitial_flight_id),
                    true,
                    false,
                ) { ActionLambda(9, fragment, query).invoke(it) }
            }

            else -> {
                val result = value as List<app.model2.AirportModel>
                val adapter = fragment.adapter
                // The cast assumes items is an ArrayList; the list is changed in place, so the
                // adapter keeps the same reference.
                val items = adapter.items as ArrayList<Any?>
                items.clear()
                items.addAll(result.toList())
                // Every row is redrawn, because items was changed directly with no diffing.
                adapter.notifyDataSetChanged()
                // The non-empty branch reports whether there is more than one airport, e.g. 1
                // gives false and 2 give true; a null listener is skipped.
                if (result.isEmpty()) {
                    ViewExtensionsB.showView(fragment.binding.emptyLayout)
                    ViewExtensionsB.hideView(fragment.binding.recyclerView)
                    AppConfig.languageCallback?.invoke(2, false)
                } else {
                    items.size
                    ViewExtensionsB.showView(fragment.binding.recyclerView)
                    ViewExtensionsB.hideView(fragment.binding.emptyLayout)
                    AppConfig.secondaryListener?.invoke(2, items.size > 1)
                }
            }
        }
    }
}
