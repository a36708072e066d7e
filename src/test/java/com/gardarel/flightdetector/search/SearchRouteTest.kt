/*
 * A Robolectric test that runs the search home's date-and-route flow from start to end. It picks a
 * two-day range in the calendar dialog, chooses Heathrow as origin and Dublin as destination in
 * the dialog's airport search, then checks the single BA834 row in the route results. Each dialog
 * step looks only inside the latest dialog, so views with the same id on the screen behind it are
 * not hit.
 */
package com.gardarel.flightdetector.search

import android.content.Context
import android.view.KeyEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardarel.flightdetector.start.ScreenDriver
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 8: on the search home, a search by date and route lists the flights the API holds between the two airports. */
@RunWith(RobolectricTestRunner::class)
class SearchRouteTest {

    @Test
    fun searchByDateAndRouteListsTheRouteFlights() {
        replacement.LocalServers.start()
        RuntimeEnvironment.getApplication().getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE)
            .edit().putBoolean("firstTimeShow", false).commit()
        val driver = ScreenDriver()
        driver.launch()
        driver.idle(1000)
        // A fixed second of idle comes first, so the offer is expected to be showing by then.
        driver.tap("closeButton") // the premium offer the main screen opens for a free user
        driver.tap("Search")
        driver.tap("byDateButton")
        driver.until { driver.find(driver.dialog(), "daysGrid") != null }
        // Two days, today and the next (or previous): the range must run from the earlier day to the later.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        driver.tap(driver.dialog(), today.toString())
        // From the 28th on it taps the previous day, since the next day might not exist in the
        // month: on the 30th it taps 29.
        driver.tap(driver.dialog(), (if (today < 28) today + 1 else today - 1).toString())
        driver.tap(driver.dialog(), "confirmButton")
        driver.until { driver.find(driver.dialog(), "London Heathrow Airport") != null }
        driver.tap(driver.dialog(), "London Heathrow Airport")
        // A keyboard's Enter (down, then up) takes the origin once and asks for the destination.
        val input = driver.find(driver.dialog(), "searchInput")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        (driver.find(driver.dialog(), "searchInput") as TextView).text = "Dublin"
        driver.until { driver.find(driver.dialog(), "Dublin Airport") != null }
        driver.tap(driver.dialog(), "Dublin Airport")
        driver.tap(driver.dialog(), "actionButton")
        driver.until { driver.find("flightCodeText") != null }

        val list = driver.find("sfFlightsRecycler") as RecyclerView
        // The adapter count covers all rows, including any not attached.
        assertEquals(1, list.adapter!!.itemCount) // BA834 flies LHR-DUB once a day
        // getChildAt(0) is the first attached row, which is the only row when the count is 1.
        val row = list.getChildAt(0)
        assertEquals("BA834", row.findViewById<TextView>(com.gardarel.flightdetector.R.id.flightCodeText).text.toString())
        assertEquals("LHR", row.findViewById<TextView>(com.gardarel.flightdetector.R.id.departureCodeText).text.toString())
        assertEquals("DUB", row.findViewById<TextView>(com.gardarel.flightdetector.R.id.arrivalCodeText).text.toString())
    }
}
