package com.gardarel.flightdetector

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.helpers.AlarmReceiver
import com.gardarel.flightdetector.start.ScreenDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 11: each reminder AlarmReceiver handles posts its notification; its tap opens the search home (code 5) or
 * the main screen with the "type" MainActionDispatcher acts on (for a free user the premium offer comes first).
 */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    @Test
    fun eachReminderPostsItsNotificationAndItsTapOpensItsScreen() {
        replacement.LocalServers.start()
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE).edit().putBoolean("firstTimeShow", false).commit()
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val driver = ScreenDriver()
        val reminders = listOf(1 to "Spot Plane/spotPlane", 2 to "Get Premium/premium", 3 to "Rate Us/rateUs",
            4 to "Scan Ticket/scanTicket", 5 to "Search Flight/", 6 to "AI Aviation Expert/aiExpert",
            7 to "Explore Nearby Flights/nearby", 8 to "Explore Airline/airlines", 9 to "Explore Airports/airports",
            10 to "Share App/shareApp", 11 to "Save Flights/saveFlights")
        for ((code, expected) in reminders) {
            val (title, type) = expected.split("/")
            app.sendBroadcast(Intent(app, AlarmReceiver::class.java).putExtra("requestCodee", code))
            driver.idle(100)
            val notification = manager.allNotifications.last()
            assertEquals(title, shadowOf(notification).contentTitle.toString())

            val activity = driver.start(shadowOf(notification.contentIntent).savedIntent) as MainActivity
            val nav: NavController = (activity.supportFragmentManager
                .findFragmentById(R.id.nav_host_fragment_activity_bank) as NavHostFragment).navController
            if (type.isEmpty()) {
                driver.until { nav.currentDestination!!.id == R.id.flightSearchFragment }
                assertEquals(title, R.id.flightSearchFragment, nav.currentDestination!!.id)
            } else {
                driver.until { nav.getBackStackEntry(R.id.mainFragment).arguments!!.getString("type") == type }
                assertEquals(title, type, nav.getBackStackEntry(R.id.mainFragment).arguments!!.getString("type"))
            }
        }
    }
}
