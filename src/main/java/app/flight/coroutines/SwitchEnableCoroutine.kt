/*
 * Only when the form's container is visible, this checks the switch and then runs
 * FlightStatusLoader's load on the IO dispatcher, suspending until it returns.
 */
package app.flight.coroutines

import android.view.View
import com.gardarel.flightdetector.ui.FlightDetailFragment
import databinding.AdvanceFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun switchEnableCoroutine(binding: AdvanceFormBinding, fragment: FlightDetailFragment, dst: String?) {
	if (binding.container.visibility == View.VISIBLE) {
		binding.switchView.isChecked = true
		withContext(Dispatchers.IO) {
			// A null dst becomes the string "null" here.
			FlightStatusLoader(binding, fragment, dst.toString()).load()
		}
	}
}
