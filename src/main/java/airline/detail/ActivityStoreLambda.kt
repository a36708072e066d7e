/*
 * Returns one of three objects from the fragment's host activity, chosen by kind: the view-model
 * store for 0, the default creation extras for 1, or the default view-model provider factory for
 * any other kind. requireActivity throws when the fragment is not attached.
 */
package airline.detail

import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import kotlin.jvm.internal.Lambda

class ActivityStoreLambda(val fragment: AirportDetailFragment, val kind: Int) : Lambda<Any>(0),
    Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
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
