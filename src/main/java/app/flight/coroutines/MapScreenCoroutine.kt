/*
 * After a 700 ms delay, logs the map screen view and two events, then turns the arrow icon 180
 * degrees for right-to-left layouts.
 */
package app.flight.coroutines

import androidx.fragment.app.FragmentActivity
import com.gardarel.flightdetector.ui.PlaybackFragment
import app.flightmap.isRtlLayout
import kotlinx.coroutines.delay

suspend fun mapScreenCoroutine(fragment: PlaybackFragment, activity: FragmentActivity) {
        delay(700L)
        fragment.logScreenView("map_fragment")
        fragment.logEvent("map_screen_created")
        fragment.logEvent("Internet_available_yes")
        if (activity.isRtlLayout()) {
            fragment.binding.arrowIcon.rotation = 180.0f
        }
    }
