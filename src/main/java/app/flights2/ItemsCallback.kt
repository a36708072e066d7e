/*
 * One function type serves three page events; the kind fixed at construction decides how the
 * argument is cast and used.
 */
package app.flights2

import app.ads.InterstitialAdManager
import app.callbacks.ActionLambda
import app.model2.AirlineModel
import com.gardarel.flightdetector.R

/**
 * Saved-airlines page callback, picked by kind: 0 opens the clicked airline, 1 removes the airline with the given
 * code, any other value shows the list it is given.
 */
class ItemsCallback(
    private val fragment: ItemsFragment,
    private val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    /**
     * A value of the wrong type for the kind fails with ClassCastException; kinds 0 and 1 build an
     * ActionLambda and run it at once.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> ActionLambda(8, fragment, value as AirlineModel).invoke(null)
            1 -> ActionLambda(7, fragment, value as String).invoke(null)
            else -> fragment.showItems(value as List<AirlineModel>?)
        }
    }
}
