package app.flight.coroutines

import app.flightmap.AppUtilsKt
import app.flightmap.showView
import android.widget.ImageView
import com.gardarel.flightdetector.ui.OfferScreenFragment
import app.flightmap.AppConfig
import kotlinx.coroutines.delay

/** Waits the configured number of seconds, then shows the offer screen's image view. */
class OfferRefreshCoroutine(
    val fragment: OfferScreenFragment
) {
    suspend fun run() {
        val x = fragment
        // Seconds are scaled to milliseconds, so a value of 5 waits 5000 ms; zero shows the image
        // at once.
        val d = AppConfig.offerDelaySeconds * 1000L
        delay(d)
        // Binding is read only after the delay, so a view destroyed during the wait makes this
        // throw.
        val b = x.binding!!
        AppUtilsKt.showView(b.imageView as ImageView)
    }
}
