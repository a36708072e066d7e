/*
 * Supplies one part of the host activity's ViewModel setup, chosen by index: its store, its
 * default creation extras or its default factory.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.SplashFragment
import kotlin.jvm.internal.Lambda

class SplashViewModelSource(
    val fragment: SplashFragment,
    val index: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            // Indices 3 to 5 repeat 0 to 2, and any index above 4 returns the factory.
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
