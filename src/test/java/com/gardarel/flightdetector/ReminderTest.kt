package com.gardarel.flightdetector

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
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
 * Job 11: each reminder AlarmReceiver handles posts its notification, and its tap opens main with the "type"
 * MainActionDispatcher acts on (code 5: the search home). Every new main screen opens the paywall first
 * (MainFragment.navigateHome, first commit); that destroys main's view, whose onDestroyView clears the arguments
 * before the dispatcher's delay(500) ends. So each tap lands on the paywall (where "premium" is sent anyway) over main.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    @Test
    fun eachReminderPostsItsNotificationAndItsTapOpensMainBehindThePaywall() {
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

            val tap = shadowOf(notification.contentIntent).savedIntent
            val activity = driver.start(tap) as MainActivity
            driver.idle(1500) // past the dispatcher's delay(500)
            val nav: NavController = ScreenDriver.navHost(activity).navController
            if (type.isEmpty()) {
                assertEquals(title, R.id.flightSearchFragment, nav.currentDestination!!.id)
                continue
            }
            assertEquals(title, type, tap.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!.getString("type"))
            assertEquals(title, R.id.premiumFragment, nav.currentDestination!!.id)
            assertEquals(title, R.id.mainFragment, nav.previousBackStackEntry!!.destination.id)
        }
    }
}
