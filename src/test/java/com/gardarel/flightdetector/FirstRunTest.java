package com.gardarel.flightdetector;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.gardarel.flightdetector.activities.MainActivity;
import com.gardarel.flightdetector.start.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: on a first run the user picks a language, goes on to the marketing paywall, continues with ads to main, whose paywall closes back to main. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void pickedLanguageIsStoredAndTheFlowReachesMain() {
        replacement.LocalServers.start();
        ScreenDriver driver = new ScreenDriver();
        MainActivity activity = (MainActivity) driver.launch();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_bank)).getNavController();
        for (int i = 0; i < 50 && nav.getCurrentDestination().getId() == R.id.splashFragment; i++) {
            driver.idle(200);
        }

        driver.tap("French");
        driver.tap("selectionIcon");
        assertEquals(R.id.marketingPremiumFragment, nav.getCurrentDestination().getId());
        assertEquals("fr", activity.getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE).getString("en", null));

        driver.tap("Continue with ads");
        driver.idle(500);
        assertEquals(R.id.premiumFragment, nav.getCurrentDestination().getId());
        driver.tap("closeButton");
        driver.idle(500);
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
        driver.find("mainSearchButton");
    }
}
