package app.flight.coroutines

import com.gardarel.flightdetector.ui.MainFragment

/**
 * Activity-scoped ViewModel creation lambdas
 * These return the activity's stores/factories for shared ViewModel instances
 */
class ActivityViewModelLambda(
    private val fragment: MainFragment,
    private val type: Int  // 0=viewModelStore, 1=defaultCreationExtras, else=factory
) : () -> Any {
    /**
     * Every branch goes through requireActivity, so invoking this before the fragment is attached
     * or after it is detached throws instead of returning a store.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
