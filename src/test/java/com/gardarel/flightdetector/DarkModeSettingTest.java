/*
 * Launches as a returning user, reaches settings from the map tab's header icon and clicks the
 * dark-mode switch, then checks the stored flag and AppCompatDelegate's default mode. The restart
 * step first resets the default mode, reruns the application's onCreate and launches again. Night
 * mode after that, in both the delegate and the new activity's configuration, can therefore come
 * only from what was stored.
 */
package com.gardarel.flightdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.NavController;

import com.gardarel.flightdetector.activities.MainActivity;
import com.gardarel.flightdetector.start.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 13: the settings screen's dark-mode switch stores "isDark" and switches the app to night mode, which a restart keeps. */
@RunWith(RobolectricTestRunner.class)
public class DarkModeSettingTest {

    @Test
    public void darkModeSwitchStoresIsDarkAndAppliesNightMode() {
        replacement.LocalServers.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeShow", false).commit();
        ScreenDriver driver = new ScreenDriver();
        MainActivity activity = (MainActivity) driver.launch();
        NavController nav = ScreenDriver.navHost(activity).getNavController();
        driver.idle(2000);
        // The premium offer may or may not have opened within 2 s; it is closed only if it did.
        if (nav.getCurrentDestination().getId() == R.id.premiumFragment) driver.tap("closeButton");
        driver.tap("mapFragment");
        driver.tap("mainIconRight"); // the map tab's header icon (CardBinding.iconRight)
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());

        View darkSwitch = driver.find("extraText");
        // Pressed first, as a finger on the switch would leave it, then clicked.
        darkSwitch.setPressed(true);
        darkSwitch.performClick();
        driver.idle(500);

        assertTrue(activity.getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE).getBoolean("isDark", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // a restart: a new process (the application starts again on the same preferences), then the launcher
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Reruns the application's startup on the preferences already written.
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity again = (MainActivity) driver.launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // uiMode masked to its night bits: for example 0x21 & 0x30 = 0x20, which is
        // UI_MODE_NIGHT_YES.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }
}
