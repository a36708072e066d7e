/*
 * Returns one of the host activity's ViewModel parts, picked by kind: 0 gives its ViewModelStore,
 * 1 its default creation extras, and any other value its default factory.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.CockpitFragment

class CockpitViewModelAccessor(
    private val fragment: CockpitFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {

        return when (kind) {

            0 -> {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must only run while the fragment has an activity.
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
