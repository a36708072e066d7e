/*
 * Fetches the detail for the item's fId on the caller's dispatcher, then binds it on the main
 * thread. runCatching catches any exception from the request or from binding, and
 * LoadDetailsCoroutine then runs on the main thread instead.
 */
package app.flights.ui

import com.gardarel.flightdetector.models.upModel.LiveFlightBody
import app.model2.FlightModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FlightDetailLoader(
    private val adapter: FlightAdapter,
    private val item: FlightModel,
    private val holder: FlightViewHolder,

) {
    suspend fun load() = runCatching {
        val result = adapter.fragment.viewModel.repository.getAllFlightDetail((LiveFlightBody(item.fId)))
        withContext(Dispatchers.Main) {
            FlightDetailBinder(holder, result, adapter).bind()
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            LoadDetailsCoroutine(holder).run()
        }
    }
}
