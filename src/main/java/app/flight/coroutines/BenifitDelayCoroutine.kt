/*
 * After a fixed 3.5-second pause, hides the fragment's loading layout and shows its scrolling
 * content and message text; binding must still be non-null then, or the !! throws.
 */
package app.flight.coroutines

import android.view.View
import com.gardarel.flightdetector.ui.BenifitFragment
import kotlinx.coroutines.delay

suspend fun benifitDelayCoroutine(fragment: BenifitFragment) {
    delay(3500)
    fragment.binding!!.loadingLayout.visibility = View.GONE
    fragment.binding!!.contentScroll.visibility = View.VISIBLE
    fragment.binding!!.messageText.visibility = View.VISIBLE
}
