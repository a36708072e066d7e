/*
 * Drives a free user, with no purchase registered, through the app on Robolectric against the
 * local servers. It checks that the main screen lands on the paywall with three fallback prices
 * and that an unpaid purchase leaves premium off. It then checks that each premium entry routes
 * back to the paywall: the search tab's AR card, the map's Hybrid type, the map's AR card and the
 * more tab's card. Along the way it checks that the banner, native and interstitial ads show.
 * start() sets the activity and nav controller, and every later helper uses them, so it must run
 * first.
 */
package com.gardarel.flightdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.gardarel.flightdetector.activities.MainActivity;
import com.gardarel.flightdetector.start.ScreenDriver;
import com.gardarel.flightdetector.ui.MainFragment;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.InterstitialAdManager;
import billing.BillingManager;

/** Jobs 14 and 15 for a free user: the paywall with the code's plans, an unpaid purchase, the premium gates (search and map) and the ads. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * JUnit builds a new instance for each test method, so this driver and its launched screens
     * never carry over between tests.
     */
    private final ScreenDriver driver = new ScreenDriver();
    /**
     * Set by start(); mainFragment() and text() read through it and fail before start() has run.
     */
    private MainActivity activity;
    private NavController nav;

    @Test
    public void freeUserIsRefusedPremiumAndSeesAds() {
        start();
        // The main screen opens the paywall: the code's three plans at its fallback prices.
        assertEquals(R.id.premiumFragment, nav.getCurrentDestination().getId());
        assertEquals("$5.99", text("weeklyPrice"));
        assertEquals("$10.99", text("monthlyPrice"));
        assertEquals("$30.99", text("yearlyPrice"));
        driver.tap("Yearly");
        driver.tap("continueButton"); // the stand-in store answers unpaid
        // The purchase attempt came back unpaid, so the flag stays false and the paywall remains
        // the current destination until it is closed.
        assertFalse(BillingManager.Companion.isPremium());
        assertEquals(R.id.premiumFragment, nav.getCurrentDestination().getId());
        driver.tap("closeButton");
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());

        // Main: the banner's place; search tab: a native ad in its frame; the AR card refuses and opens the paywall.
        driver.tap("searchFragment");
        // Two seconds of looper time let the ad views load before their visibility is checked;
        // isShown also needs every parent to be visible.
        driver.idle(2000);
        assertTrue(driver.find("mainAdLayout").isShown());
        assertTrue(driver.find("adFrame").isShown());
        driver.tap("arButton");
        // The AR card first shows a dialog, and for a free user its tvSubscrEarly view leads to
        // the paywall rather than to AR.
        driver.tap(driver.dialog(), "tvSubscrEarly");
        assertEquals(R.id.premiumFragment, nav.getCurrentDestination().getId());
        driver.tap("closeButton");

        // Search by number: the interstitial shows, then the flow goes on to the flight-number search.
        long shownBefore = InterstitialAdManager.INSTANCE.getLastShownTime();
        driver.tap("byNumberButton");
        // Polls for up to 100 steps of 100 ms, ten seconds of looper time, and stops as soon as
        // the time changes; if it never changes, the assert below fails.
        for (int i = 0; i < 100 && InterstitialAdManager.INSTANCE.getLastShownTime() == shownBefore; i++) {
            driver.idle(100); // the ad shows after a half-second pause off the main thread
        }
        assertNotEquals(shownBefore, InterstitialAdManager.INSTANCE.getLastShownTime());
        // getLatestDialog returns the newest dialog, so it is read after the ad; the
        // flightCodeInput check tells the search sheet apart from any other dialog.
        Dialog sheet = ShadowDialog.getLatestDialog(); // the flight-number search follows the ad
        assertTrue(sheet.isShowing() && sheet.findViewById(R.id.flightCodeInput) != null);
        // Dismissed so the sheet does not cover the tabs that the next taps need.
        sheet.dismiss();

        // Map tab: Hybrid is refused and the paywall opens.
        driver.tap("mapFragment");
        driver.tap("mapTypeButton");
        // The map is fetched before Hybrid is chosen, so the type check below reads the same
        // instance the refusal left alone.
        GoogleMap map = mainFragment().getMapFragment().getGoogleMap();
        driver.tap(driver.dialog(), "Hybrid");
        assertEquals(R.id.premiumFragment, nav.getCurrentDestination().getId());
        // Only rules out Hybrid; the type that remains is not pinned.
        assertNotEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
        driver.tap("closeButton");

        // Map tab: the AR card's answer refuses too and opens the paywall.
        driver.tap("searchCard");
        driver.tap(driver.dialog(), "tvyes");
        assertEquals(R.id.premiumFragment, nav.getCurrentDestination().getId());
        driver.tap("closeButton");

        // More tab: its premium card opens the paywall.
        driver.tap("moreFragment");
        driver.tap("secondCard");
        driver.idle(500);
        assertEquals(R.id.premiumFragment, nav.getCurrentDestination().getId());
    }

    /**
     * Order matters: the servers start first, and the firstTimeShow flag is written with the
     * synchronous commit() before launch so the activity reads it. The two-second idle lets the
     * main screen's paywall navigation finish.
     */
    private void start() {
        replacement.LocalServers.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeShow", false).commit();
        activity = (MainActivity) driver.launch();
        nav = ScreenDriver.navHost(activity).getNavController();
        driver.idle(2000);
    }

    /**
     * Takes the nav host's first child fragment; the cast holds only while MainFragment is the one
     * hosted, and otherwise throws ClassCastException.
     */
    private MainFragment mainFragment() {
        return (MainFragment) ScreenDriver.navHost(activity).getChildFragmentManager().getFragments().get(0);
    }

    /**
     * Looks the view up by its id name and reads its text; a view that is not a TextView throws
     * ClassCastException.
     */
    private String text(String id) {
        return ((TextView) driver.find(id)).getText().toString();
    }
}
