package app.flight.coroutines

import android.view.View
import binding.AdvanceFormBinding
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun flightSwitchCoroutine(
    container: AdvanceFormBinding,
    mContext: FlightDetailFragment,
    flightID: String
) {
    with(container) {
        // this.container is the binding's own view, not the parameter; loading starts only while
        // that view is visible.
        if (this.container.visibility == View.VISIBLE) {
            toggle.isChecked = true
            withContext(Dispatchers.IO) {
                flightDetailLoader(container, mContext, flightID)
            }
        }
    }
}
