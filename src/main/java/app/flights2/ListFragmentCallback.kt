package app.flights2

import app.ads.InterstitialAdManager
import app.flightmap.AppConfig
import app.flightmap.ViewExtensionsB

/**
 * One callback type serves three roles chosen by kind: 0 and 1 show an interstitial before acting
 * on a clicked item or query, any other value refreshes the list; the cast in each branch must
 * match the caller's kind.
 */
class ListFragmentCallback(
    private val fragment: ListFragment,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as app.model2.AirportModel
                InterstitialAdManager.showAd(
                    activity = fragment.requireActivity(),
                    adUnitId = fragment.getString(app.flightmap.R.string.interstitial_flight_id),
                    showLoading = true,
                    bypassFrequency = false,
                    onAdDismissed = airportDismissAction(fragment, item),
                )
            }

            1 -> {
                val query = value as String
                InterstitialAdManager.showAd(
                    activity = fragment.requireActivity(),
                    adUnitId = fragment.getString(app.flightmap.R.string.interstitial_flight_id),
                    showLoading = true,
                    bypassFrequency = false,
                    onAdDismissed = listQueryDismissAction(fragment, query),
                )
            }

            else -> {
                // Unchecked cast: element type is not verified, so a wrong list fails only when
                // items are read.
                val result = value as List<app.model2.AirportModel>
                val adapter = fragment.adapter
                // Items are replaced wholesale, so the full dataset change notification below is
                // required.
                adapter.items.clear()
                adapter.items.addAll(T7.k.j0(result))
                adapter.notifyDataSetChanged()
                if (result.isEmpty()) {
                    ViewExtensionsB.showView(fragment.binding.emptyLayout)
                    ViewExtensionsB.hideView(fragment.binding.recyclerView)
                    // Reports the empty list under index 2; the flag is false because nothing is
                    // shown.
                    AppConfig.languageCallback?.invoke(2, false)
                } else {
                    adapter.items.size
                    ViewExtensionsB.showView(fragment.binding.recyclerView)
                    ViewExtensionsB.hideView(fragment.binding.emptyLayout)
                    // The flag is true only with more than one item, so a single result reports
                    // false.
                    AppConfig.languageCallback?.invoke(2, adapter.items.size > 1)
                }
            }
        }
    }
}
