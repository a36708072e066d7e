/*
 * Posts each AlarmReceiver reminder by request code, taps the notification it produces and checks
 * where MainActivity's navigation lands. A plain launch first has to reach the paywall with main
 * beneath it. The local tap() helper shares one driver, so each reminder opens over whatever state
 * the previous one left. Spot Plane runs last because it leaves MainActivity for the AR activity.
 */
package com.gardarel.flightdetector

import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.start.ScreenDriver
import com.gardarel.flightdetector.ui.FlightArActivity
import com.gardarel.flightdetector.ui.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 11: each reminder AlarmReceiver posts, tapped, opens main with the "type" MainActionDispatcher acts on,
 * and lands where the dispatcher sends that type; a plain start still meets the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    @Test
    fun eachReminderTapLandsWhereItsTypeSends() {
        replacement.LocalServers.start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE).edit().putBoolean("firstTimeShow", false).commit()
        val driver = ScreenDriver()
        val plain = ScreenDriver.navHost(driver.launch()).navController
        // Waits for the paywall rather than a fixed delay; the back stack check then proves the
        // paywall was pushed over main instead of replacing it.
        driver.until { plain.currentDestination!!.id == R.id.premiumFragment }
        assertEquals(R.id.mainFragment, plain.previousBackStackEntry!!.destination.id)

        // Posts the reminder through a broadcast step, taps its notification by title and returns
        // the nav controller of the activity that opens.
        fun tap(code: Int, title: String): NavController {
            driver.step("broadcast:com.gardarel.flightdetector.helpers.AlarmReceiver?requestCodee=$code")
            val activity = driver.notification(title) as MainActivity
            driver.idle(1500) // past the dispatcher's delay(500)
            return ScreenDriver.navHost(activity).navController
        }
        // Each triple is a request code, a notification title and the expected destination, and
        // the title serves as the assert message; codes 8 and 9 both land on the explore screen.
        for ((code, title, destination) in listOf(Triple(2, "Get Premium", R.id.premiumFragment),
                Triple(4, "Scan Ticket", R.id.scanTicketFragment), Triple(5, "Search Flight", R.id.flightSearchFragment),
                Triple(8, "Explore Airline", R.id.exploreFragment), Triple(9, "Explore Airports", R.id.exploreFragment),
                Triple(11, "Save Flights", R.id.savedFlightsFragment))) {
            val nav = tap(code, title)
            assertEquals(title, destination, nav.currentDestination!!.id)
        }
        val expert = tap(6, "AI Aviation Expert")
        assertEquals(R.id.chatFragment, expert.currentDestination!!.id)
        // The expert reminder also passes a "character" argument, read from the current back stack
        // entry.
        assertEquals("aviation", expert.currentBackStackEntry!!.arguments!!.getString("character"))

        val nearby = tap(7, "Explore Nearby Flights")
        // Nearby stays on main, so the test compares, by identity, the page MainFragment shows
        // with its listFragment.
        val main = ScreenDriver.navHost(driver.current()).childFragmentManager.primaryNavigationFragment as MainFragment
        assertEquals(R.id.mainFragment, nearby.currentDestination!!.id)
        assertTrue(main.getCurrentFragment() === main.listFragment)

        tap(3, "Rate Us")
        // Rate has no destination of its own to assert; find() only proves the rating dialog's
        // button exists.
        driver.find("rateButton") // the rating dialog
        val share = tap(10, "Share App")
        assertEquals(R.id.mainFragment, share.currentDestination!!.id)
        // Share keeps main as the destination and starts a chooser from the current activity.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(driver.current()).nextStartedActivity.action)

        tap(1, "Spot Plane")
        // After this tap, driver.current() is the AR activity rather than MainActivity.
        assertTrue(driver.current() is FlightArActivity)
    }
}
