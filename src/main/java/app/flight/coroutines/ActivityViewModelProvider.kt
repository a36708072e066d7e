package app.flight.coroutines

import com.gardarel.flightdetector.ui.PlaybackFragment
import kotlin.jvm.internal.Lambda

// Supplies the hosting activity's ViewModelStore, creation extras or factory, chosen by [whichSibling].
class ActivityViewModelProvider(
    private val fragment: PlaybackFragment,
    private val whichSibling: Int,
) : Lambda<Any>(0), Function0<Any> {

    /**
     * requireActivity throws when the fragment is not attached, so this must run only while it is
     * attached.
     */
    override fun invoke(): Any = when (whichSibling) {
        0 -> fragment.requireActivity().viewModelStore
        // Any value other than 0 or 1 returns the default factory.
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
