/*
 * Launches MainActivity through ScreenDriver, opens the explore screen and selects its airports
 * tab. The list there is compared with the airports array of the raw reference_data resource: the
 * adapter count must equal the number of airports, and each row laid out must show one of their
 * names.
 */
package com.gardarel.flightdetector

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.flights.AirportFragment
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.start.ScreenDriver
import com.gardarel.flightdetector.ui.InfoFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 9: the airports page of the explore screen lists the bundled reference data's airports. */
@RunWith(RobolectricTestRunner::class)
class AirportsListTest {

    @Test
    fun airportsPageListsReferenceAirports() {
        replacement.LocalServers.start()
        val app = RuntimeEnvironment.getApplication()
        // The expected names are read straight from the raw resource, so the count checked below
        // follows that file.
        val json = app.resources.openRawResource(R.raw.reference_data).bufferedReader().readText()
        val airports = JSONObject(json).getJSONArray("airports")
        val names = (0 until airports.length()).map { airports.getJSONObject(it).getString("name") }

        val driver = ScreenDriver()
        val activity = driver.launch() as MainActivity
        driver.idle(1000)
        val host = ScreenDriver.navHost(activity)
        host.navController.navigate(R.id.exploreFragment)
        driver.idle(500)
        val explore = host.childFragmentManager.primaryNavigationFragment as InfoFragment
        // Tab index 1 is the second tab; its page appears only after selection, hence the idle
        // that follows.
        explore.binding.tabLayout.getTabAt(1)!!.select()
        driver.idle(1500)
        val page = explore.childFragmentManager.fragments.filterIsInstance<AirportFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(2131361992)
        // Up to 40 rounds of 250 ms, 10 s in all; each round idles only while the adapter's count
        // still differs from the number of airports.
        repeat(40) { if (list.adapter?.itemCount != names.size) driver.idle(250) }
        assertEquals(names.size, list.adapter!!.itemCount)
        assertTrue(list.childCount > 0)
        // childCount counts only the rows laid out, not every adapter item, so only those rows are
        // checked.
        for (i in 0 until list.childCount) {
            assertTrue(list.getChildAt(i).findViewById<TextView>(R.id.nameText).text.toString() in names)
        }
    }
}
