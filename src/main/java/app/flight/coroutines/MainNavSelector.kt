/*
 * Waits briefly, then selects the search item in the main screen's bottom navigation, as if the
 * user had tapped it.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.MainFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

suspend fun MainNavSelector(mainFragment: MainFragment) {
    // The pause suspends without blocking the thread.
    delay(100L)
    (mainFragment.binding.bottomNavigation as BottomNavigationView).setSelectedItemId(R.id.searchFragment)
}
