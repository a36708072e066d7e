/*
 * Robolectric tests of the free-text search results. The shared search helper launches the app,
 * closes the premium offer whenever it shows, submits a query and waits until the results screen
 * has stopped loading. shownLists reports which result lists are on screen, and texts reads one
 * text per row. The chips are then tapped by their text to switch lists, and rows are tapped to
 * open the airline and airport screens.
 */
package com.gardarel.flightdetector.search

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.start.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Jobs 8 and 9: the results of a free-text search, their filter chips, and the airport and airline screens they open. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest {

    /**
     * JUnit builds a new instance for each test method, so each test has its own driver and its
     * own list of started activities.
     */
    private val driver = ScreenDriver()

    private fun search(query: String) {
        replacement.LocalServers.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE)
            .edit().putBoolean("firstTimeShow", false).commit()
        val activity = driver.launch() as MainActivity
        val host = ScreenDriver.navHost(activity)
        // Inside until, find throws while searchInput is absent, which until treats as not yet.
        // The premium offer is closed on every pass where it is the current destination, however
        // late it appears.
        driver.until {
            if (host.navController.currentDestination!!.id == R.id.premiumFragment) {
                driver.tap("closeButton") // the premium offer the main screen opens once for a free user
            }
            driver.find("searchInput") != null // the search tab the main screen opens on
        }
        driver.type("searchInput", query)
        driver.tap("searchButton")
        // The results screen has loaded once searchText exists and loadingView can no longer be
        // found, find then throwing instead of returning.
        driver.until { driver.find("searchText") != null && runCatching { driver.find("loadingView") }.isFailure }
        driver.idle(500)
    }

    /** The result lists on screen, by id name. */
    private fun shownLists() = listOf("flightsRecycler", "airlineRecyclerB", "airportRecyclerB", "nestedScroll", "emptyView")
        .filter { runCatching { driver.find(it) }.isSuccess }

    private fun texts(list: String, id: Int): List<String> {
        val group = driver.find(list) as ViewGroup
        // Only attached children are read, so a RecyclerView's off-screen rows are left out, and
        // mapNotNull drops children that lack the id.
        return (0 until group.childCount).mapNotNull { group.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun chipsNarrowTheResultsAndAnAirlineOpensItsFlights() {
        search("ba")
        // The default "All" chip of the search home sends filterType 0: the airlines list.
        assertEquals(listOf("airlineRecyclerB"), shownLists())
        driver.tap("Flights")
        assertEquals(listOf("flightsRecycler"), shownLists())
        // Sorted, so the API's order does not matter.
        assertEquals(listOf("BA117", "BA834"), texts("flightsRecycler", R.id.flightCodeText).sorted())
        driver.tap("Airports")
        assertEquals(listOf("airportRecyclerB"), shownLists())
        assertEquals(listOf("Dubai International Airport"), texts("airportRecyclerB", R.id.name))
        driver.tap("Airlines")
        assertEquals(listOf("airlineRecyclerB"), shownLists())
        assertEquals(listOf("British Airways"), texts("airlineRecyclerB", R.id.name))

        driver.tap("British Airways")
        driver.until { texts("flightsList", R.id.flight_code).isNotEmpty() }
        val flights = texts("flightsList", R.id.flight_code)
        // The airline screen may list either or both flights, but nothing else.
        assertTrue(flights.toString(), flights.isNotEmpty() && flights.all { it == "BA117" || it == "BA834" })
    }

    @Test
    fun anAirportResultOpensItsDeparturesAndArrivals() {
        search("heathrow")
        driver.tap("Airports")
        driver.tap("London Heathrow Airport")
        driver.until { texts("departureList", R.id.flight_code).isNotEmpty() && texts("arrivalList", R.id.flight_code).isNotEmpty() }
        assertEquals("London Heathrow Airport", (driver.find("nameText") as TextView).text.toString())
        val departures = texts("departureList", R.id.flight_code)
        val arrivals = texts("arrivalList", R.id.flight_code)
        assertTrue(departures.toString(), departures.isNotEmpty() && departures.all { it in setOf("BA117", "BA834") })
        assertTrue(arrivals.toString(), arrivals.isNotEmpty() &&
            arrivals.all { it in setOf("AF1680", "EK1", "DL1", "FR112", "KL1001", "TK1980", "LH902") })
    }

    @Test
    @Config(qualifiers = "h900dp") // room below the search options for the history list
    fun aMistypedSearchShowsTheEmptyStateAndStaysInTheHistory() {
        search("zzqx")
        assertEquals(listOf("emptyView"), shownLists())

        driver.back()
        // find on a null historyList root throws until the list exists, and until treats that as
        // not yet.
        driver.until { driver.find(driver.find("historyList"), "zzqx") != null } // the earlier search is in the history
        // The !! fails the test if the wait above timed out without finding the entry.
        driver.find(driver.find("historyList"), "zzqx")!!
        // A query of only spaces must not leave the search home.
        driver.type("searchInput", "   ")
        driver.tap("searchButton")
        driver.idle(2000)
        assertFalse(runCatching { driver.find("searchText") }.isSuccess) // still on the search home
        // find throws when byRouteButton is absent, so this line is the check that the search home
        // is still shown.
        driver.find("byRouteButton")
    }
}
