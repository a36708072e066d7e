package com.gardarel.flightdetector

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.flights.vm.AppViewModelFactory
import app.flights2.ListFragment
import app.model2.AirportModel
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.start.ScreenDriver
import com.gardarel.flightdetector.ui.SavedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 10: a saved airport in the app database shows on the saved screen's airports page; its delete icon removes it. */
@RunWith(RobolectricTestRunner::class)
class SavedScreenTest {

    @Test
    fun savedAirportShowsAndDeleteRemovesIt() {
        replacement.LocalServers.start()
        val app = RuntimeEnvironment.getApplication()
        val dao = AppViewModelFactory.repository(app).database
        runBlocking(Dispatchers.IO) {
            dao.insertAirport(AirportModel("EGLL", "LHR", "London Heathrow", "United Kingdom", "GB", "51.47", "-0.45"))
        }
        val driver = ScreenDriver()
        val activity = driver.launch() as MainActivity
        driver.idle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bank) as NavHostFragment
        host.navController.navigate(R.id.savedFlightsFragment)
        driver.idle(500)
        val saved = host.childFragmentManager.primaryNavigationFragment as SavedFragment
        saved.binding.tabs.getTabAt(1)!!.select()
        driver.idle(1000)
        val page = saved.childFragmentManager.fragments.filterIsInstance<ListFragment>().single()
        val list = page.binding.recyclerView
        assertEquals(1, list.childCount)
        assertEquals("London Heathrow", list.getChildAt(0).findViewById<TextView>(R.id.nameText).text.toString())

        list.getChildAt(0).findViewById<android.view.View>(R.id.actionIcon).performClick()
        driver.idle(1500)
        assertFalse(runBlocking(Dispatchers.IO) { dao.isAirportExist("EGLL") })
        assertEquals(0, page.adapter.itemCount)
        assertEquals(android.view.View.VISIBLE, page.binding.emptyLayout.visibility)
        assertFalse(list.isShown)
    }
}
