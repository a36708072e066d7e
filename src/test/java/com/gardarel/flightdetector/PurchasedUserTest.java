/*
 * Registers an acknowledged weekly subscription in the billing client before launch, so the app
 * starts as a paying user. The test then checks that neither the native ad nor the banner shows
 * and that no interstitial precedes the flight-number search. It also checks that AR, Hybrid and
 * the cockpit view all open. The driver, activity and nav controller are locals. The activity is
 * taken from driver.current() after idling, because the app recreates it once the purchase is
 * restored.
 */
package com.gardarel.flightdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.gardarel.flightdetector.activities.MainActivity;
import com.gardarel.flightdetector.start.ScreenDriver;
import com.gardarel.flightdetector.models.simpleFlightModel.SimpleFlight;
import com.gardarel.flightdetector.ui.FlightArActivity;
import com.gardarel.flightdetector.ui.FlightDetailFragment;
import com.gardarel.flightdetector.ui.MainFragment;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import app.ads.InterstitialAdManager;

/** Jobs 14 and 15 after a purchase (set through the store stand-in): the premium gates open (AR, Hybrid, a flight's
 *  cockpit) and the ads stop. */
@RunWith(RobolectricTestRunner.class)
public class PurchasedUserTest {

    @Test
    public void purchaseOpensTheGatesAndStopsTheAds() throws Exception {
        // Added before launch so that the purchase restore at start finds it; added after launch,
        // the app would come up as free.
        BillingClient.addTestPurchase(BillingClient.ProductType.SUBS, new Purchase(
                "{\"productIds\":[\"weekly\"],\"purchaseState\":0,\"purchaseToken\":\"t1\",\"acknowledged\":true}", ""));
        replacement.LocalServers.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeShow", false).commit();
        ScreenDriver driver = new ScreenDriver();
        driver.launch();
        driver.idle(2000);
        // launch()'s return value would be the replaced instance, so the current activity is read
        // instead.
        MainActivity activity = (MainActivity) driver.current(); // recreated once the purchase is restored
        NavHostFragment host = ScreenDriver.navHost(activity);
        NavController nav = host.getNavController();
        // Whether the paywall opens at start is not fixed here, so it is closed only when it is
        // showing, which keeps the later taps on main.
        if (nav.getCurrentDestination().getId() == R.id.premiumFragment) driver.tap("closeButton");

        // Search tab: no native ad, no interstitial before the flight-number search, and the AR card opens AR.
        driver.tap("searchFragment");
        driver.idle(2000);
        // One assert covers both ad places, and either of them showing fails it.
        assertFalse(activity.findViewById(R.id.adFrame).isShown() || activity.findViewById(R.id.mainAdLayout).isShown());
        long shownBefore = InterstitialAdManager.INSTANCE.getLastShownTime();
        driver.tap("byNumberButton");
        driver.idle(2000);
        // After a fixed two seconds, any interstitial delayed by half a second would have run, so
        // an unchanged time proves none did.
        assertEquals(shownBefore, InterstitialAdManager.INSTANCE.getLastShownTime());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing() && sheet.findViewById(R.id.flightCodeInput) != null);
        sheet.dismiss();
        driver.tap("arButton");
        driver.tap(driver.dialog(), "tvSubscrEarly");
        // Robolectric records the start intent without running the AR activity, so the test reads
        // that intent instead.
        assertEquals(FlightArActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Map tab: Hybrid is applied.
        driver.tap("mapFragment");
        driver.tap("mapTypeButton");
        driver.tap(driver.dialog(), "Hybrid");
        // Unlike the refused path, the type changes only once btnapply confirms the choice.
        driver.tap(driver.dialog(), "btnapply");
        GoogleMap map = ((MainFragment) host.getChildFragmentManager().getFragments().get(0)).getMapFragment().getGoogleMap();
        assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());

        // A flight's detail: the "Cockpit view" sheet's preview opens the cockpit, which shows the flight's altitude and
        // heading from /api/live_flight_info. The detail pulses a button without end, so frames come with the clock.
        ShadowChoreographer.setPaused(true);
        driver.tap("searchFragment");
        driver.tap("Flights");
        driver.type("searchInput", "lh400");
        driver.tap("searchButton");
        // The result row appears only after the local server answers, so the test waits on it
        // rather than a fixed delay.
        driver.until(() -> driver.find("flightCodeText").isShown());
        driver.tap("flightCodeText");
        driver.idle(3000);
        // The expected values come from the flight the detail fragment holds, so they match what
        // the cockpit received, whatever the server returned.
        SimpleFlight flight = ((FlightDetailFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getSimpleFlight();
        driver.tap("changeLongBtn");
        driver.tap(driver.dialog(), "cockpitContainer");
        driver.idle(3000);
        assertEquals(R.id.cockpitFragment, nav.getCurrentDestination().getId());
        // Both sides are parsed as doubles with zero tolerance, so "35000" and "35000.0" match,
        // but the values themselves must be equal.
        assertEquals(Double.parseDouble(flight.getAlt()),
                Double.parseDouble(((TextView) driver.find("altitudeValue")).getText().toString()), 0.0);
        // The heading must show as the flight's raw string followed by a degree sign.
        assertEquals(flight.getHd() + "°", ((TextView) driver.find("bearingValue")).getText().toString());
    }
}
