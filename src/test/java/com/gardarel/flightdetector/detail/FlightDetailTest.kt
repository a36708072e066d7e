package com.gardarel.flightdetector.detail

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.flight.coroutines.FlightDetailUpdater2
import app.flights.vm.AppViewModelFactory
import app.flights.vm.FlightViewModel
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.helpers.FlightAlarmReceiver
import com.gardarel.flightdetector.ui.premium.PremiumFragment
import com.gardarel.flightdetector.start.ScreenDriver
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Jobs 6 and 7: a flight opened from a search shows its detail (save, share, take-off alert, rewarded unlock, the cockpit's
 *  paywall for a free user), its route and playback; a purchased user's cockpit is in PurchasedUserTest. */
@RunWith(RobolectricTestRunner::class)
class FlightDetailTest {

    private fun text(driver: ScreenDriver, id: String) = (driver.find(id) as TextView).text.toString()

    /** Starts the app on the replacement servers and returns its nav host. The detail screen pulses a button
     *  without end, so frames come with the clock, not all at once. */
    private fun launch(driver: ScreenDriver): NavHostFragment {
        replacement.LocalServers.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE)
            .edit().putBoolean("firstTimeShow", false).commit()
        ShadowChoreographer.setPaused(true)
        val host = ScreenDriver.navHost(driver.launch())
        driver.idle(1000)
        return host
    }

    /** Closes main's premium offer, searches the flight number on main's search tab and opens the result's detail. */
    private fun openSearchedFlight(driver: ScreenDriver, host: NavHostFragment, number: String) {
        driver.until { host.childFragmentManager.primaryNavigationFragment is PremiumFragment }
        // The offer's own close (main's search tab has a close button too, still attached while it leaves).
        driver.tap(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "closeButton")
        driver.until { driver.find("searchInput").isShown }
        driver.tap("Flights")
        driver.type("searchInput", number)
        driver.tap("searchButton")
        driver.until { driver.find("flightCodeText").isShown }
        driver.tap("flightCodeText")
        driver.idle(3000)
    }

    @Test
    fun searchedFlightShowsItsDetailAndSavesSharesAndSetsAnAlert() {
        val app = RuntimeEnvironment.getApplication()
        val driver = ScreenDriver()
        val host = launch(driver)
        val activity = host.requireActivity() as MainActivity
        val nav: NavController = host.navController
        openSearchedFlight(driver, host, "ba 834")

        assertEquals(R.id.flightDetailFragment, nav.currentDestination!!.id)
        assertEquals("BA834", text(driver, "flightNumberText"))
        assertEquals("British Airways", text(driver, "airlineNameText"))
        assertEquals("LHR", text(driver, "depIataText"))
        assertEquals("London", text(driver, "depCityText"))
        assertEquals("London Heathrow Airport", text(driver, "depAirportText")) // EGLL resolved from the airports data
        assertEquals("DUB", text(driver, "arrIataText"))
        assertEquals("Dublin", text(driver, "arrCityText"))
        assertEquals("scheduled", text(driver, "statusTextView"))
        val dep = text(driver, "depTimeText")
        assertTrue(dep, dep.matches(Regex("\\d\\d:\\d\\d \\(GMT\\)")))
        assertTrue(text(driver, "arrTimeText").matches(Regex("\\d\\d:\\d\\d \\(GMT\\)")))
        assertEquals("A320", text(driver, "aircraftTypeText"))
        assertEquals("BAW834", text(driver, "icaoFlightText"))

        // Save: the flight goes into the saved flights of the app database.
        val vm = FlightViewModel(AppViewModelFactory.repository(app))
        driver.tap("Save")
        driver.idle(1000)
        assertTrue(runBlocking(Dispatchers.IO) { vm.hasItem("3a1b0834") })

        // Share: a chooser with the flight as text.
        driver.tap("Share")
        var chooser: Intent? = null
        val start = System.currentTimeMillis()
        while (chooser == null && System.currentTimeMillis() - start < 5000) {
            driver.idle(100)
            chooser = shadowOf(activity).nextStartedActivity
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("Flight Id: BA834\nAirline: British Airways\nDeparture City: London \nArrival City: Dublin \nStatus: scheduled"))

        // Take-off alert 5 minutes before departure: an exact alarm for FlightAlarmReceiver and its alarm_table row.
        // The app first asks for exact alarms, which the user allows on the system's page.
        driver.tap("Set alert")
        driver.tap(driver.dialog(), "Allow")
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).nextStartedActivity.action)
        driver.grant("SCHEDULE_EXACT_ALARM")
        // A custom time needs its number first; then 5, in minutes from the unit spinner.
        driver.tap("Set alert")
        "tap:takeoffAlertStatus;tap:radioButton6;tap:btnSaveAlert".split(";").forEach(driver::step)
        assertEquals("Enter custom time before takeoff alert first", ShadowToast.getTextOfLatestToast())
        driver.tap("Set alert")
        "tap:takeoffAlertStatus;tap:radioButton6;type:etTakeOffDurationAdv=5;set:spinner2=Minute;tap:btnSaveAlert".split(";").forEach(driver::step)
        driver.idle(1500)
        val alarms = shadowOf(activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        val alarm = alarms.single { shadowOf(it.operation).savedIntent.component?.className == FlightAlarmReceiver::class.java.name }
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertEquals(java.time.LocalTime.parse(dep.take(5)).minusMinutes(5),
            java.time.Instant.ofEpochMilli(alarm.triggerAtTime).atZone(java.time.ZoneId.of("GMT")).toLocalTime().withSecond(0).withNano(0))
        val fires = shadowOf(alarm.operation).savedIntent
        assertEquals("BA834", fires.getStringExtra("flight"))
        assertEquals("3a1b0834", fires.getStringExtra("fid"))
        assertTrue(runBlocking(Dispatchers.IO) { vm.isSaved(1, "BA834") })

        // "Cockpit view": its sheet's preview leads a free user to the paywall, whose "Continue with ads" leaves it.
        driver.tap("changeLongBtn")
        driver.tap(driver.dialog(), "cockpitContainer")
        driver.until { nav.currentDestination!!.id == R.id.premiumFragment }
        driver.idle(1000)
        driver.tap("Continue with ads")
        driver.until { nav.currentDestination!!.id == R.id.flightDetailFragment }

        // Back leaves the detail for main, popping the detail; a free user's new main opens its premium offer.
        driver.back()
        driver.until { nav.currentDestination!!.id == R.id.premiumFragment }
        assertEquals(R.id.mainFragment, nav.previousBackStackEntry!!.destination.id)
        assertThrows(IllegalArgumentException::class.java) { nav.getBackStackEntry(R.id.flightDetailFragment) }
    }

    /** A flight in the air: speed on the detail, a section unlocked by a rewarded ad, and its route split at the plane. */
    @Test
    fun liveFlightShowsSpeedUnlockedSectionAndRoute() {
        val driver = ScreenDriver()
        val host = launch(driver)
        val nav = host.navController
        openSearchedFlight(driver, host, "lh400")
        assertEquals("LH400", text(driver, "flightNumberText"))
        assertEquals("live", text(driver, "statusTextView"))
        val speed = text(driver, "speedText")
        assertTrue(speed.matches(Regex("[1-9]\\d* km/h")))
        assertTrue(text(driver, "altitudeText").matches(Regex("[1-9]\\d* ft")))
        val detail = host.childFragmentManager.primaryNavigationFragment as com.gardarel.flightdetector.ui.FlightDetailFragment
        val flight = detail.simpleFlight!!

        // The heading's "Unlock", then "Watch an ad": after the reward the heading section shows.
        assertTrue(driver.find("headingLoader").isShown)
        driver.tap("uvIndTextView")
        driver.tap(driver.dialog(), "secondaryButton")
        driver.until { !driver.find("headingLoader").isShown }
        assertEquals("${flight.hd.toString().take(3)}°", text(driver, "headingText"))

        // "Show on map" keeps the flight for the route screen and opens it; it draws the flight from
        // /api/live_flight_route: flown from Frankfurt to the plane, remaining from the plane to New York.
        driver.tap("Show on map")
        driver.idle(3000)
        assertEquals(R.id.viewRouteFragment, nav.currentDestination!!.id)
        val route = host.childFragmentManager.primaryNavigationFragment as com.gardarel.flightdetector.ui.ViewRouteFragment
        val plane = route.map!!.markers.single().position
        val flown = route.traveledPolyline!!.points
        val remaining = route.remainingPolyline!!.points
        assertEquals(setOf(route.traveledPolyline, route.remainingPolyline), route.map!!.polylines.toSet())
        assertEquals(LatLng(50.0333, 8.5706), flown.first())
        assertEquals(LatLng(40.6398, -73.7789), remaining.last())
        assertTrue(flown.size > 2 && remaining.size > 2)
        assertEquals(flight.la.toDouble(), plane.latitude, 0.05)
        assertEquals(flight.lo.toDouble(), plane.longitude, 0.05)
        assertEquals(flown.last(), remaining.first())
        assertEquals(plane.latitude, flown.last().latitude, 0.05)
        // The route's header card shows the flight.
        assertEquals("LH400", text(driver, "flightIndetifier"))
        assertEquals("Frankfurt", text(driver, "departed"))

        // Back returns to the detail, which still shows its flight.
        driver.back()
        driver.idle(3000)
        assertEquals(R.id.flightDetailFragment, nav.currentDestination!!.id)
        assertEquals("LH400", text(driver, "flightNumberText"))
        assertEquals("Lufthansa", text(driver, "airlineNameText"))
        assertEquals("live", text(driver, "statusTextView"))
        assertEquals(speed, text(driver, "speedText"))

        // A decimal progress and distance still fill the detail: the distance in nautical miles.
        val distance = flight.distance + ".5"
        val json = Gson().toJsonTree(flight).asJsonObject
        json.addProperty("progress", "42.5")
        json.addProperty("distance", distance)
        detail.simpleFlight = Gson().fromJson(json, flight.javaClass)
        runBlocking { FlightDetailUpdater2(detail).run() }
        assertEquals(String.format("%.2f NM", distance.toDouble() / 1.852), text(driver, "distanceNmText"))
    }

    /** Playback: at the date and time chosen on the map's Playback sheet the map shows the planes /api/past returns
     *  there, and they move on. */
    @Test
    fun playbackShowsPastPositionsAndStepsThemForward() {
        val driver = ScreenDriver()
        val host = launch(driver)
        driver.until { host.childFragmentManager.primaryNavigationFragment is PremiumFragment }
        driver.tap(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "closeButton")
        driver.tap("Map")
        val at = java.time.LocalDateTime.now().minusDays(2).minusHours(1).withSecond(0).withNano(0)
        "tap:Playback;tap:btndate;set:datePicker=${at.toLocalDate()};tap:OK;tap:btntime;set:timePicker=${at.toLocalTime()};tap:OK;tap:btnpicker"
            .split(";").forEach(driver::step)
        driver.idle(3000)
        val playback = host.childFragmentManager.primaryNavigationFragment as com.gardarel.flightdetector.ui.PlaybackFragment
        val map = playback.map!!
        // The planes on the map are the ones /api/past gives for the playback time and the visible area.
        fun past(t: String) = runBlocking(Dispatchers.IO) {
            val rows = playback.viewModel.repository.flymatApi.getPastFlights(playback.mapModel.zoom, playback.mapModel.bounds, t)
                .body()!!.data!!.first() as Map<*, *>
            rows.entries.associate { (k, v) -> k.toString() to LatLng((v as List<*>)[1] as Double, v[2] as Double) }
        }
        val t1 = playback.mapModel.t
        // The chosen minute (its seconds are the sheet's) or up to one 80-s step after it.
        val shown = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(t1.toLong()), java.time.ZoneId.systemDefault())
        assertTrue("$shown", !shown.isBefore(at) && shown.isBefore(at.plusSeconds(140)))
        val first = past(t1)
        assertEquals(first.keys, map.markers.map { it.title }.toSet())
        for (marker in map.markers) {
            assertEquals(first[marker.title]!!.latitude, marker.position.latitude, 0.01)
            assertEquals(first[marker.title]!!.longitude, marker.position.longitude, 0.01)
        }

        // Each 10 s tick steps the clock 8 x 10 s on and moves the planes to their positions then.
        driver.idle(12000)
        val t2 = playback.mapModel.t
        assertEquals(t1.toLong() + 80_000, t2.toLong())
        val second = past(t2)
        val crossing = map.markers.single { it.title == "3a1b0400" } // Frankfurt - New York, over the Atlantic
        assertTrue(second[crossing.title]!! != first[crossing.title]!!)
        assertEquals(second[crossing.title]!!.longitude, crossing.position.longitude, 0.05)
    }
}
