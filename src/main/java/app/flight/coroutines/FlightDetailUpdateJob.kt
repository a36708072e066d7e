package app.flight.coroutines

import app.flightmap.showView
import com.gardarel.flightdetector.ui.FlightDetailFragment

/** Sets up and shows the speed/altitude chart when data is present; any failure is ignored. */
fun flightDetailUpdateJob(fragment: FlightDetailFragment) {
    // Any exception, e.g. when the binding is gone, is swallowed and the chart stays hidden.
    runCatching {
        if (FlightDetailFragment.speedAltModels.isNotEmpty()) {
            // The chart is configured before it is shown and filled so the first frame uses the
            // final settings.
            FlightDetailFragment.configureChart(fragment)
            fragment.binding.apply {
                airSpeedChart.showView()
            }
            FlightDetailFragment.updateChartData(fragment)
        }
    }
}
