/*
 * Returns one of the host activity's ViewModel parts, chosen by kind: 0 its store, 1 its default
 * creation extras, anything else its default factory.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.SearchFlightFragment

class ActivityViewModelSource3(
    private val fragment: SearchFlightFragment,
    private val kind: Int,
) : () -> Any {
    override operator fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
}
