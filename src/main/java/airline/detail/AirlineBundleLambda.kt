/*
 * Callback for the airline detail screen, chosen by kind. Kind 0 takes a flight id string, clears
 * the three cached flight values in AppConfig, and navigates to the flight detail destination with
 * the id stored under "fid". Any other kind casts its argument to Boolean and then ignores it. It
 * starts an airline lookup on the IO dispatcher within the fragment's lifecycle scope.
 */
package airline.detail

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.detail.AirlineDetailFragment
import app.flightmap.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AirlineBundleLambda(val fragment: AirlineDetailFragment, val kind: Int): Function1<Any?, Unit> {
    override fun invoke(arg: Any?): Unit {
        val host = fragment
        when (kind) {
            0 -> {
                val code = arg as String

                AppConfig.cachedFlight = null
                AppConfig.cachedTrack = null
                AppConfig.cachedDetails = null

                val bundle = Bundle().apply {
                    putString("fid", code)
                }
                host.launchAction(R.id.flightDetailFragment, null, bundle)
            }

            else -> {
                (arg as Boolean)
                // The airline code is read on the calling thread, before the coroutine starts.
                val airlineCode = host.airlineCode
                val lifecycleScope = host.lifecycleScope
                lifecycleScope.launch(Dispatchers.IO) {
                    AirlineSearchCoroutine(host, airlineCode).invokeSuspend()
                }
            }
        }
    }
}
