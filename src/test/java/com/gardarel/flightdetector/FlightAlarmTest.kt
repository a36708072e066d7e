package com.gardarel.flightdetector

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.flights.vm.AppViewModelFactory
import app.flights.vm.FlightViewModel
import app.model2.AlarmTable
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.helpers.FlightAlarmReceiver
import com.gardarel.flightdetector.start.ScreenDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 11: a stored take-off alarm, when its broadcast arrives, posts a notification that opens the flight's detail. */
@RunWith(RobolectricTestRunner::class)
class FlightAlarmTest {

    @Test
    fun alarmPostsNotificationThatOpensFlightDetail() {
        replacement.LocalServers.start()
        val app = RuntimeEnvironment.getApplication()
        val vm = FlightViewModel(AppViewModelFactory.repository(app))
        runBlocking(Dispatchers.IO) { vm.saveRecord(AlarmTable(0, "BA117", 1, 30)) }

        app.sendBroadcast(Intent(app, FlightAlarmReceiver::class.java)
            .putExtra("code", 1).putExtra("flight", "BA117").putExtra("fid", "3a1b0117"))
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val driver = ScreenDriver()
        val start = System.currentTimeMillis()
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() - start < 5000) {
            driver.idle(100)
        }
        val notification = manager.allNotifications.single()
        assertEquals("Flight TakeOff", shadowOf(notification).contentTitle.toString())
        assertEquals("Your flight BA117 is departing now", shadowOf(notification).contentText.toString())
        // The alarm fires once: its row is gone.
        assertFalse(runBlocking(Dispatchers.IO) { vm.isSaved(1, "BA117") })

        // Tapping the notification opens MainActivity on the nav graph's flightDetailFragment with the flight's fid.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals(R.id.flightDetailFragment, opens.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
        assertEquals("3a1b0117", opens.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!.getString("fid"))
    }
}
