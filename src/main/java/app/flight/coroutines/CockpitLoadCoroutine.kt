package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.LiveFlightBody
import com.gardarel.flightdetector.ui.CockpitFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cockpitLoadCoroutine(fragment: CockpitFragment, flightId: String) {
        try {
            val flightViewModel = fragment.viewModel
            // A null body or data is passed on as null rather than treated as an error.
            val flightDetailData = flightViewModel.repository.getFlightDetail(LiveFlightBody(flightId)).body()?.data
            withContext(Dispatchers.Main) {
                airlineAdapterBase(flightDetailData, fragment)
            }
        } catch (throwable: Throwable) {
            withContext(Dispatchers.Main) {
                errorCoroutine()
            }
        }
    }
