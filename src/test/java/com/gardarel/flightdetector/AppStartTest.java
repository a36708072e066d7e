/*
 * Launches through ScreenDriver and checks that the nav graph starts on the splash. It then waits
 * for the splash to move on and checks both the current destination id and the class of the
 * fragment the nav host shows. Nothing is stored before launch, so this start is a first run.
 */
package com.gardarel.flightdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.gardarel.flightdetector.activities.MainActivity;
import com.gardarel.flightdetector.start.ScreenDriver;
import com.gardarel.flightdetector.ui.LanguagesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher starts MainActivity, whose nav host opens on the splash screen and, on a first run, goes on to the language picker. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheSplashThenTheFirstRunScreen() {
        ScreenDriver driver = new ScreenDriver();
        Activity activity = driver.launch();
        assertTrue(activity instanceof MainActivity);
        NavHostFragment host = ScreenDriver.navHost(activity);
        NavController navController = host.getNavController();
        assertEquals(R.id.splashFragment, navController.getGraph().getStartDestination());
        // At most 50 rounds of 200 ms, 10 s, and only while the splash is still current.
        for (int i = 0; i < 50 && navController.getCurrentDestination().getId() == R.id.splashFragment; i++) {
            driver.idle(200);
        }
        // The destination id and the fragment actually shown are checked separately.
        assertEquals(R.id.homeMapFragment, navController.getCurrentDestination().getId());
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof LanguagesFragment);
    }
}
