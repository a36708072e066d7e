/*
 * Builds the saved-flights screen's pager and tabs. It sets the pager adapter, then links the tab
 * layout to the pager with titles from a provider. Finally it turns off pager state saving and
 * keeps three pages off screen.
 */
package app.flight.coroutines

import androidx.viewpager2.widget.ViewPager2
import app.callback.TabTitleProvider
import app.flights.ui.OnboardingPagerAdapter
import app.ui.tabs.ViewPagerTabMediator
import com.gardarel.flightdetector.ui.SavedFragment
import com.google.android.material.tabs.TabLayout

class SavedTabsSetup(private val fragment: SavedFragment) {

    fun setUp() {
        (fragment.binding.viewPager as ViewPager2).adapter = OnboardingPagerAdapter(
            fragment,
            1
        )

        val titleProvider: TabTitleProvider = TabTitleProvider(fragment, 14)
        // The mediator connects the tabs to the pager only when attach is called.
        ViewPagerTabMediator(
            fragment.binding.tabLayout as TabLayout,
            fragment.binding.viewPager as ViewPager2,
            titleProvider
        )
            .attach()
        (fragment.binding.viewPager as ViewPager2).isSaveEnabled = false
        (fragment.binding.viewPager as ViewPager2).offscreenPageLimit = 3
    }
}
