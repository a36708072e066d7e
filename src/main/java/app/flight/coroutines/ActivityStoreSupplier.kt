/*
 * Returns one of the host activity's view model objects, picked by the integer kind: 0 and 3 give
 * the store, 1 and 4 the creation extras, and any other value the factory.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.SearchFragment

// Supplies the activity's view model store, creation extras or factory, chosen by kind.
class ActivityStoreSupplier(
    private val fragment: SearchFragment,
    private val kind: Int
) : () -> Any {
    /**
     * The activity is looked up on every call, so the fragment must be attached whenever this
     * runs, or requireActivity throws.
     */
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
