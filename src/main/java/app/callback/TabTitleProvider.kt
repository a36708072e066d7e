/*
 * Supplies TabLayoutMediator with each tab's title by choosing a two- or three-title string array
 * by kind and indexing it by tab position.
 */
package app.callback

import androidx.fragment.app.Fragment
import com.gardarel.flightdetector.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Tab titles for a pager, picked by kind: 13 airlines/airports lists, 14 saved flights/airports/airlines.
 */
class TabTitleProvider(private val fragment: Fragment, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Kind 13 has two titles and every other kind has three; position 2 with kind 13 would
        // index past the array and throw.
        val titles = when (kind) {
            13 -> intArrayOf(R.string.tab_airlines, R.string.tab_airports)
            else -> intArrayOf(R.string.tab_saved_flights, R.string.tab_saved_airports, R.string.tab_saved_airlines)
        }
        tab.text = fragment.getString(titles[position])
    }
}
