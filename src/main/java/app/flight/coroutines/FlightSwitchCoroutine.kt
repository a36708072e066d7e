/*
 * Only while the form layout is visible, checks the option switch on the caller's dispatcher, then
 * loads the flight details on the IO dispatcher; otherwise it does nothing.
 */
package app.flight.coroutines

import android.view.View
import databinding.AdvanceFormBinding
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun flightSwitchCoroutine(
    container: AdvanceFormBinding,
    mContext: FlightDetailFragment,
    flightID: String
) {
    with(container) {
        if (formLayout.visibility == View.VISIBLE) {
            optionSwitch.isChecked = true
            withContext(Dispatchers.IO) {
                FlightDetailLoader2(container, mContext, flightID).load()
            }
        }
    }
}
