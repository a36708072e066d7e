/*
 * Returns the activity's AlarmManager when mode is 0; otherwise calls navigateLiveOrPlayback and
 * returns Unit.
 */
package app.flight.coroutines

import android.app.AlarmManager
import android.content.Context
import com.gardarel.flightdetector.ui.FlightDetailFragment

class FlightDetailSupplier(
    private val node: FlightDetailFragment,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        if (mode == 0) {
            val fragment = node

            // requireActivity throws if the fragment is not attached.
            var altitude_mode =
                fragment.requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            return altitude_mode
        }
        val fragment1 = node

        fragment1.navigateLiveOrPlayback()

        return Unit
    }
}
