/*
 * Tests the saved screen against the app database, along two paths. The first test inserts an
 * airport directly through the repository's DAO, opens the saved screen from its reminder and
 * deletes the row from the list. The second saves a flight, an airport and an airline from their
 * detail screens, then opens the app again from the reminder and opens each saved item.
 * openSavedFromReminder expects the code 11 reminder to have been posted first with driver.step.
 */
package com.gardarel.flightdetector

import android.widget.TextView
import app.flights.vm.AppViewModelFactory
import app.flights2.ListFragment
import app.model2.AirportModel
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.start.ScreenDriver
import com.gardarel.flightdetector.ui.SavedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 10: a saved airport in the app database shows on the saved screen's airports page (reached from its reminder); its delete icon removes it. */
@RunWith(RobolectricTestRunner::class)
class SavedScreenTest {

    /** The posted "save flights" reminder (AlarmReceiver code 11), tapped: the app opens on the saved pages. */
    private fun openSavedFromReminder(driver: ScreenDriver): MainActivity {
        // Tapping the notification starts MainActivity; the test then waits for the saved
        // destination, and the extra idle lets the saved pages bind.
        val activity = driver.notification("Save Flights") as MainActivity
        driver.until { ScreenDriver.navHost(activity).navController.currentDestination!!.id == R.id.savedFlightsFragment }
        driver.idle(500)
        return activity
    }

    @Test
    fun savedAirportShowsAndDeleteRemovesIt() {
        replacement.LocalServers.start()
        val app = RuntimeEnvironment.getApplication()
        // The DAO comes from the same Application the app uses, so the inserted row is what the
        // saved screen later reads.
        val dao = AppViewModelFactory.repository(app).database
        // The insert runs on the IO dispatcher and finishes before the reminder is posted, so the
        // list sees the row when it first loads.
        runBlocking(Dispatchers.IO) {
            dao.insertAirport(AirportModel("EGLL", "LHR", "London Heathrow", "United Kingdom", "GB", "51.47", "-0.45"))
        }
        val driver = ScreenDriver()
        driver.step("broadcast:com.gardarel.flightdetector.helpers.AlarmReceiver?requestCodee=11")
        val host = ScreenDriver.navHost(openSavedFromReminder(driver))
        val saved = host.childFragmentManager.primaryNavigationFragment as SavedFragment
        // Tab index 1 is the airports page, which matches the second entry of the list in the
        // second test.
        saved.binding.tabs.getTabAt(1)!!.select()
        driver.idle(1000)
        // single() throws unless exactly one ListFragment is attached, so the checks below read
        // that one page.
        val page = saved.childFragmentManager.fragments.filterIsInstance<ListFragment>().single()
        val list = page.binding.recyclerView
        // childCount counts the laid-out rows: one, for the one inserted airport.
        assertEquals(1, list.childCount)
        assertEquals("London Heathrow", list.getChildAt(0).findViewById<TextView>(R.id.nameText).text.toString())

        list.getChildAt(0).findViewById<android.view.View>(R.id.actionIcon).performClick()
        // after the interstitial, and until the list has taken the table change
        driver.until { !runBlocking(Dispatchers.IO) { dao.isAirportExist("EGLL") } && page.adapter.itemCount == 0 }
        assertFalse(runBlocking(Dispatchers.IO) { dao.isAirportExist("EGLL") })
        assertEquals(0, page.adapter.itemCount)
        // An empty adapter hides the recycler and shows emptyLayout in its place.
        assertEquals(android.view.View.VISIBLE, page.binding.emptyLayout.visibility)
        assertFalse(list.isShown)
    }

    /** Job 10: a flight, an airport and an airline saved from their screens show on the saved pages after a restart and open their detail. */
    @Test
    fun savedFromTheirScreensSurviveRestartAndOpenTheirDetail() {
        replacement.LocalServers.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("FLIGHTS_PREFS", android.content.Context.MODE_PRIVATE)
            .edit().putBoolean("firstTimeShow", false).commit()
        ShadowChoreographer.setPaused(true) // the flight detail's button pulses without end
        val driver = ScreenDriver()
        // Launches, accepts either main or the paywall as the first screen, and closes the paywall
        // if it opened, so every save starts from main.
        fun open(): NavController {
            val activity = driver.launch() as MainActivity
            val nav = ScreenDriver.navHost(activity).navController
            driver.until { nav.currentDestination!!.id == R.id.mainFragment || nav.currentDestination!!.id == R.id.premiumFragment }
            driver.idle(1000)
            if (nav.currentDestination!!.id == R.id.premiumFragment) driver.tap("closeButton")
            return nav
        }
        // The "save flights" reminder (code 11) is posted now; once a flight is saved it is posted no more.
        driver.step("broadcast:com.gardarel.flightdetector.helpers.AlarmReceiver?requestCodee=11")
        var nav = open()
        // Navigates straight to the detail by id with its argument, skipping the search flow.
        nav.navigate(R.id.flightDetailFragment, bundleOf("fid" to "3a1b0834"))
        // find returns null until the view exists, so this waits for the detail to load before the
        // save tap.
        driver.until { driver.find("precipTxtView") != null }
        driver.idle(2000)
        driver.tap("precipTxtView") // save flight
        driver.idle(1000)
        nav.navigate(R.id.airportDetailFragment, bundleOf("airportCode" to "EGLL", "airportName" to "London Heathrow Airport"))
        driver.until { driver.find("countryText") != null }
        driver.tap("statusText") // save airport
        driver.idle(1000)
        nav.navigate(R.id.airlineDetailFragment, bundleOf("airlineCode" to "BAW", "airlineTitle" to "British Airways"))
        driver.until { driver.find("flightsLabel") != null }
        driver.tap("flightsLabel") // save airline
        driver.idle(1000)

        // The app again, on the same database, from the "save flights" reminder.
        val host = ScreenDriver.navHost(openSavedFromReminder(driver))
        nav = host.navController
        val saved = host.childFragmentManager.primaryNavigationFragment as SavedFragment
        val expected = listOf("BA834" to R.id.flightDetailFragment, "London Heathrow Airport" to R.id.airportDetailFragment,
            "British Airways" to R.id.airlineDetailFragment)
        for ((tab, item) in expected.withIndex()) {
            saved.binding.tabs.getTabAt(tab)!!.select()
            // ViewPager2's only child is its internal RecyclerView; the page for tab i is the view
            // at position i of its layout manager.
            val pages = (saved.binding.viewPager as androidx.viewpager2.widget.ViewPager2).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
            // Each page loads its rows asynchronously, so the test waits until the expected text
            // is inside that page before tapping it.
            driver.until { driver.find(pages.layoutManager!!.findViewByPosition(tab)!!, item.first) != null }
            driver.tap(pages.layoutManager!!.findViewByPosition(tab)!!, item.first)
            driver.until { nav.currentDestination!!.id == item.second }
            assertEquals(item.first, item.second, nav.currentDestination!!.id)
            // Popping back returns to the saved screen before the next tab is selected.
            nav.popBackStack()
            driver.idle(500)
        }
        // Back leaves the saved screen for the main screen.
        driver.back()
        driver.idle(500)
        // Landing on main shows that main was beneath the saved screen opened from the reminder.
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
        driver.find("mainBottomNav")
    }
}
