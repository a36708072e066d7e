package app.flight.coroutines

import androidx.viewpager2.widget.ViewPager2
import app.flightmap.AppConfig
import com.gardarel.flightdetector.ui.SavedFragment

/**
 * Invokes the callback that belongs to the currently selected tab position.
 */
internal class TabSelectionHandler(private val fragment: SavedFragment) {
    fun selectTab() {
        // Positions outside 0 to 2 fall through the when without any callback.
        val position = (fragment.binding.viewPager as ViewPager2).currentItem
        when (position) {
            0 -> AppConfig.homeCallback()
            1 -> AppConfig.runStage1()
            2 -> AppConfig.itemsCallback()
        }
    }
}
