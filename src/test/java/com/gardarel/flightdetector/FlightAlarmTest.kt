/*
 * Launches as a returning user, opens BA834's detail by fid and sets its take-off alert through
 * the fragment, then checks the scheduled alarm and the saved alarm row. Choreographer frames stay
 * paused and the driver steps alarms forward, so the alert fires when the test chooses. Once it
 * fires, the notification must carry the expected text, the row must be gone, and tapping the
 * notification must open the same flight's detail. A separate FlightViewModel over a repository
 * for the same application reads the alarm rows.
 */
package com.gardarel.flightdetector

import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import app.flights.vm.AppViewModelFactory
import app.flights.vm.FlightViewModel
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.start.ScreenDriver
import com.gardarel.flightdetector.ui.FlightDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowChoreographer

/** Job 11: a take-off alert set on a flight fires FlightAlarmReceiver at its time; the notification opens that flight's detail. */
@RunWith(RobolectricTestRunner::class)
class FlightAlarmTest {

    @Test
    fun takeOffAlertFiresAtItsTimeAndItsNotificationOpensTheFlight() {
        replacement.LocalServers.start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE).edit().putBoolean("firstTimeShow", false).commit()
        // Makes canScheduleExactAlarms answer true for the alarm set below.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Frames only as the driver moves the clock: the detail screen's button pulses without end.
        ShadowChoreographer.setPaused(true)
        val driver = ScreenDriver()
        val activity = driver.launch() as MainActivity
        val host = ScreenDriver.navHost(activity)
        driver.until { host.navController.currentDestination!!.id == R.id.premiumFragment }
        driver.tap("closeButton") // the premium offer the main screen opens for a free user
        host.navController.navigate(R.id.flightDetailFragment, bundleOf("fid" to "3a1b0834")) // BA834, departing in 30 minutes
        driver.idle(300)
        val detail = host.childFragmentManager.primaryNavigationFragment as FlightDetailFragment
        // The alert is set only after the flight detail has loaded.
        driver.until { detail.flightDetail != null }

        // The alert form's take-off switch, 10 minutes before departure (TakeoffAlertSaver's call).
        assertTrue(detail.setDepartureAlarm(10, true))
        driver.idle(500)
        val alarms = shadowOf(detail.getAlarmManager())
        // Takes the next alarm in the shadow's queue as the one just set.
        val alarm = alarms.peekNextScheduledAlarm()!!
        val vm = FlightViewModel(AppViewModelFactory.repository(app))
        // The alarm row is stored under the flight code BA834, not under the fid 3a1b0834 used for
        // navigation.
        assertTrue(runBlocking(Dispatchers.IO) { vm.isSaved(1, "BA834") })
        // With departure 30 minutes away and the alert 10 minutes before, the trigger lies about
        // 20 minutes ahead.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())

        driver.step("alarms") // its time comes (and the reminders' the app has set)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Waits for the notification; single then requires exactly one with that title.
        driver.until { manager.allNotifications.any { shadowOf(it).contentTitle == "Flight TakeOff" } }
        val notification = manager.allNotifications.single { shadowOf(it).contentTitle == "Flight TakeOff" }
        assertEquals("Your flight BA834 is departing now", shadowOf(notification).contentText.toString())
        assertFalse(runBlocking(Dispatchers.IO) { vm.isSaved(1, "BA834") }) // the alarm fires once: its row is gone

        // Tapping the notification opens the app on that flight's detail.
        val opened = driver.notification("Flight TakeOff") as MainActivity
        val nav = ScreenDriver.navHost(opened).navController
        driver.until { nav.currentDestination!!.id == R.id.flightDetailFragment }
        assertEquals(R.id.flightDetailFragment, nav.currentDestination!!.id)
        assertEquals("3a1b0834", nav.currentBackStackEntry!!.arguments!!.getString("fid"))
        driver.idle(300)
        val shown = ScreenDriver.navHost(opened)
            .childFragmentManager.primaryNavigationFragment as FlightDetailFragment
        // The shown fragment may hold the flight in either flightDetail or simpleFlight; whichever
        // is set is the one compared.
        driver.until { (shown.flightDetail?.fid ?: shown.simpleFlight?.fid) != null }
        assertEquals("3a1b0834", shown.flightDetail?.fid ?: shown.simpleFlight?.fid)
    }
}
