/*
 * Empty bodies for the unselect and reselect callbacks leave onTabSelected as the only one
 * implementers must write; Tab is a shorter name for TabLayout.Tab.
 */
package app.tabs

import com.google.android.material.tabs.TabLayout

/** A TabLayout tab (the name CallbackDispatcher uses). */
typealias Tab = TabLayout.Tab

/** TabLayout's selection listener for callers that only act on a selected tab. */
interface TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
