package app.flight.coroutines

import com.gardarel.flightdetector.ui.HistoryFragment

/**
 * Supplies the activity's view-model store, creation extras or view-model factory
 * for [HistoryFragment]; [kind] selects which one.
 */
internal class HistoryViewModelLambda(
    private val fragment: HistoryFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // requireActivity throws if the fragment is not attached; all three come from the
        // activity, so the view model is scoped to it.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
