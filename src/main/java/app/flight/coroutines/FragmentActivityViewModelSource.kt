/*
 * Supplies one of three activity-level view model objects to a zero-argument function, chosen by a
 * fixed tag.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlin.jvm.internal.Lambda

class FragmentActivityViewModelSource : Lambda<Any?>, Function0<Any?> {
    @JvmField
    val tag: Int
    @JvmField
    val fragment: FlightDetailFragment

    constructor(fragment: FlightDetailFragment, tag: Int) : super(0) {
        this.fragment = fragment
        this.tag = tag
    }

    /**
     * Tags 0 and 3 return the view model store, 1 and 4 the default creation extras, and 2 or any
     * other value the default factory. requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): Any? {
        return when (this.tag) {
            0 -> this.fragment.requireActivity().viewModelStore
            1 -> this.fragment.requireActivity().defaultViewModelCreationExtras
            2 -> this.fragment.requireActivity().defaultViewModelProviderFactory
            3 -> this.fragment.requireActivity().viewModelStore
            4 -> this.fragment.requireActivity().defaultViewModelCreationExtras
            else -> this.fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
