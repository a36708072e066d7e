package app.flight.coroutines

import com.gardarel.flightdetector.ui.FlightArActivity

/**
 * Supplies the activity's default view-model factory, its view-model store or
 * its default creation extras, chosen by [kind].
 */
class ActivityViewModelGetter(
    private val activity: FlightArActivity,
    private val kind: Int
) : kotlin.jvm.functions.Function0<Any> {
    /**
     * kind 0 gives the factory and 1 the store. Any other value gives the creation extras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
