/*
 * Grants camera permission, starts the app past its first run and opens the ticket scanner from
 * two entry points: the map tab's AR card and the search screen's scan card. scan() feeds a code
 * through driver.step("scan:"), as the camera would. A code that is not a boarding pass shows the
 * error toast and returns to main. A boarding pass goes to the flight detail, carrying a
 * flightCode argument.
 */
package com.gardarel.flightdetector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;

import androidx.navigation.NavController;

import com.gardarel.flightdetector.activities.MainActivity;
import com.gardarel.flightdetector.start.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 16: the map's and the search screen's scan-ticket cards open the scanner; a boarding pass leads to its flight, any other code to the error. */
@RunWith(RobolectricTestRunner.class)
public class ScanTicketTest {
    private final ScreenDriver driver = new ScreenDriver();
    private NavController nav;

    @Test
    public void scannedTicketOpensItsFlightAndOtherCodesShowTheError() {
        replacement.LocalServers.start();
        // The permission is granted before launch so the scanner opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RuntimeEnvironment.getApplication().getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeShow", false).commit();
        MainActivity activity = (MainActivity) driver.launch();
        nav = ScreenDriver.navHost(activity).getNavController();
        driver.idle(2000);

        // The map tab's scan card opens the same scanner.
        driver.tap("closeButton"); // the main screen opens its paywall each time its view is made
        driver.tap("mapFragment");
        driver.tap("arButton");
        driver.tap(driver.dialog(), "tvyes");
        assertEquals(R.id.scanTicketFragment, nav.getCurrentDestination().getId());
        // Back returns to main, where scan() expects to start.
        driver.back();

        scan("HELLO WORLD");
        assertEquals(activity.getString(R.string.some_error_occurred), ShadowToast.getTextOfLatestToast());
        // After a failed scan the app is back on main, so the next scan() may have to close a new
        // paywall.
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());

        scan("M1DOE/JOHN EABC123 LHRJFKBA 0117 123Y012A0001 100");
        assertEquals(R.id.flightDetailFragment, nav.getCurrentDestination().getId());
        // The flight code is read from the arguments of the current back stack entry, which the
        // scan result filled in.
        assertEquals("BA117", nav.getCurrentBackStackEntry().getArguments().getString("flightCode"));
    }

    /** Opens the scanner from the search screen's card and hands it a code, as the camera would. */
    private void scan(String code) {
        driver.idle(1000);
        if (nav.getCurrentDestination().getId() == R.id.premiumFragment) {
            driver.tap("closeButton"); // the main screen opens its paywall each time its view is made
        }
        driver.tap("searchFragment");
        driver.tap("scanTicketButton");
        // The scan card first shows a dialog, and tapping tvSubscrEarly leads to the scanner for
        // this user.
        driver.tap(driver.dialog(), "tvSubscrEarly");
        driver.idle(1000);
        assertEquals(R.id.scanTicketFragment, nav.getCurrentDestination().getId());
        driver.step("scan:" + code);
    }
}
