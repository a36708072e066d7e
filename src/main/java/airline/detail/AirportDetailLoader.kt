/*
 * A suspending function object. Each invoke builds a fresh AirportDetailFetcher from the stored
 * fragment and icao and runs it.
 */
package airline.detail

import com.gardarel.flightdetector.ui.detail.AirportDetailFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Launch-block form of AirportDetailFetcher used to reload the airport screen (ActionLambda kind 4):
 * AirportDetailLoader(fragment, icao, null).
 */
class AirportDetailLoader(
    private val fragment: AirportDetailFragment,
    private val icao: String,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AirportDetailFetcher(fragment, icao).invoke()
}
