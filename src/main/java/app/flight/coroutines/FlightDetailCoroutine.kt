/*
 * Replaces any saved record with request code 1 for a flight by removing the existing one first,
 * then saving a new AlarmTable whose beforeTime is isPro.
 */
package app.flight.coroutines

import app.model2.AlarmTable
import com.gardarel.flightdetector.ui.FlightDetailFragment

suspend fun flightDetailCoroutine(
    frag: FlightDetailFragment,
    flightNo: String,
    isPro: Int
) {
    FlightDetailFragment.speedAltModels.apply {
        if (frag.flightViewModel.isSaved(1,flightNo)) frag.flightViewModel.removeItem(flightNo,1)

        frag.flightViewModel.saveRecord(AlarmTable(flight = flightNo, requestCode = 1, beforeTime = isPro))
    }
}
