package app.flight.coroutines

import com.gardarel.flightdetector.models.upModel.LiveFlightBody
import com.gardarel.flightdetector.ui.CockpitFragment
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cockpitLoadCoroutine(fragment: CockpitFragment, flightId: String) {
        try {
            val flightViewModel = fragment.viewModel
            // A null body or data is passed on as null rather than treated as an error.
            val flightDetailData = flightViewModel.repository.flymatApi.getFlightDetail(LiveFlightBody(flightId)).body()?.data
            withContext(Dispatchers.Main) {
                CockpitUpdateJob(flightDetailData, fragment, null).invokeSuspend(Unit)
            }
        } catch (throwable: Throwable) {
            // A failed poll keeps the last position; the next tick asks again.
            Log.e("cockpit", "flight poll failed", throwable)
        }
    }

/** The poll as a launch block (PollingTimer kind 0 launches it from Java). */
class CockpitLoadCoroutine(val fragment: CockpitFragment, val flightId: String, continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = cockpitLoadCoroutine(fragment, flightId)
}
