package app.flight.coroutines

import com.gardarel.flightdetector.ui.SavedFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then moves the saved fragment's pager to the given page
fun delayedPageSwitch(fragment: SavedFragment, page: Int): suspend CoroutineScope.() -> Unit = {
    delay(200L)
    fragment.binding.viewPager.currentItem = page
}
