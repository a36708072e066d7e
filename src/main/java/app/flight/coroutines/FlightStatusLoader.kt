/*
 * Reads a stored value for a flight from the fragment's view model, then updates the advance form
 * with it. A value of 30 goes to the radio-click routine, and any other value is written into the
 * duration field. The value is returned to the caller unchanged.
 */
package app.flight.coroutines

import app.coroutines.CoroutineBuilders
import app.coroutines.DispatcherProvider
import databinding.AdvanceFormBinding
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FlightStatusLoader(
    private val detailsPresenter: AdvanceFormBinding,
    private val detailFragment: FlightDetailFragment,
    private val flightId: String
) {
    /**
     * The value comes from getCount(2, flightId), and also returns it as is. For example, 45 is
     * passed to the duration updater and 45 is returned.
     */
    suspend fun load(): Int {
        val vm = detailFragment.flightViewModel

        return vm.getCount(2, flightId).also { code ->
            if (code == 30) {
                CoroutineBuilders.withContext(
                    DispatcherProvider.dispatcher,
                    FlightSuccessCoroutine(
                        detailsPresenter,
                        null
                    )
                )
            } else {
                CoroutineBuilders.withContext(
                    DispatcherProvider.dispatcher,
                    FlightErrorCoroutine(
                        detailsPresenter,
                        code,
                        null
                    )
                )
            }
        }
    }
}

// Pre-fill of the landing alert: 30 minutes is the preset choice, any other stored lead time goes
// into the custom field.
fun FlightSuccessCoroutine(binding: AdvanceFormBinding, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { RadioClickCoroutine(binding, null).invokeSuspend(Unit) }

/**
 * Sets the duration field from the given minutes, for example 45 for a 45-minute lead time.
 */
fun FlightErrorCoroutine(binding: AdvanceFormBinding, minutes: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { DurationFieldUpdater(binding, minutes).update() }
