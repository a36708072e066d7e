/*
 * Reveals the detail content view, then configures and fills the chart, discarding any exception
 * thrown along the way.
 */
package app.flight.coroutines

import app.flightmap.showView
import com.gardarel.flightdetector.ui.FlightDetailFragment

class FlightDetailSetupTask(
    private val fragment: FlightDetailFragment
) {
    fun run() {
        runCatching {
            showView(fragment.binding.contentView)

            fragment.configureChart()
            fragment.updateChartData()
        }
    }
}
