/*
 * A single Robolectric test checks that a flight-number search finds BA834 and that its result
 * opens the detail with the flight's fid as a navigation argument. It starts LocalServers and
 * pauses the Choreographer before launch, then navigates straight to the search screen through the
 * NavController instead of through the main screen's tabs.
 */
package com.gardarel.flightdetector.search;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.navigation.NavController;

import com.gardarel.flightdetector.R;
import com.gardarel.flightdetector.activities.MainActivity;
import com.gardarel.flightdetector.start.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Job 8: on the search home, a search by flight number lists the matching flight from the API, which opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class SearchByFlightNumberTest {

    @Test
    public void searchByFlightNumberShowsTheFlight() {
        replacement.LocalServers.start();
        ShadowChoreographer.setPaused(true); // the flight detail's button pulses without end
        ScreenDriver driver = new ScreenDriver();
        MainActivity activity = (MainActivity) driver.launch();
        driver.idle(1000);
        NavController nav = ScreenDriver.navHost(activity).getNavController();
        // Navigating by id skips the main screen's premium offer and tabs.
        nav.navigate(R.id.flightSearchFragment);
        driver.idle(1000);
        driver.tap("Flights");
        driver.type("searchInput", "ba 834");
        driver.tap("searchButton");
        // This waits a fixed 20 s of looper time instead of polling, so the results screen has
        // loaded before the checks.
        driver.idle(20000);
        assertEquals(R.id.searchResultFragment, nav.getCurrentDestination().getId());
        assertEquals("BA834", ((TextView) driver.find("flightCodeText")).getText().toString());
        assertEquals("LHR", ((TextView) driver.find("departureCodeText")).getText().toString());
        assertEquals("DUB", ((TextView) driver.find("arrivalCodeText")).getText().toString());

        driver.tap("flightCodeText"); // the flight opens its detail
        // until returns silently on timeout, so the next line is what actually fails.
        driver.until(() -> nav.getCurrentDestination().getId() == R.id.flightDetailFragment);
        assertEquals(R.id.flightDetailFragment, nav.getCurrentDestination().getId());
        // The fid travels as a string argument of the detail's back stack entry.
        assertEquals("3a1b0834", nav.getCurrentBackStackEntry().getArguments().getString("fid"));
    }
}
