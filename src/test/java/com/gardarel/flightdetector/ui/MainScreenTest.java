/*
 * Drives the real main screen under Robolectric and checks it against the local servers' data and
 * the app's own cache. startAtHeathrow and awaitPlanesInView are package-level helpers that
 * MapSocketFailureTest reuses, so both take the driver as a parameter. A single test walks tabs,
 * the map's icons, an airport card, the airline filter and a plane's panel in order, and each part
 * depends on the screen the previous one left. Expected planes come from MapCache, so the
 * comparison holds whatever the servers send.
 */
package com.gardarel.flightdetector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardarel.flightdetector.R;
import com.gardarel.flightdetector.activities.MainActivity;
import com.gardarel.flightdetector.start.ScreenDriver;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.flight.coroutines.MarkerModel;
import cache.MapCache;

/** Jobs 3 and 4: the main screen's bottom tabs switch pages; the map tab shows the live planes around the user, by type, filtered by airline; an airport's card and a plane's panel open their details. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * One driver per test instance; every helper call goes through it so that taps, idles and
     * waits share the same activity.
     */
    private final ScreenDriver driver = new ScreenDriver();

    /** A returning user at Heathrow with location allowed, on the main screen after closing its premium offer. */
    static MainFragment startAtHeathrow(ScreenDriver driver) {
        // The servers must be up before launch, because the app starts its requests as soon as it
        // opens.
        replacement.LocalServers.start();
        // commit writes synchronously, so the flag is stored before the activity reads it at
        // launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeShow", false).commit();
        Location heathrow = new Location("test");
        heathrow.setLatitude(51.47);
        heathrow.setLongitude(-0.45);
        // The location and permissions are set before launch, so the main screen's first location
        // request already has Heathrow and is allowed.
        FusedLocationProviderClient.setTestLocation(heathrow);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity activity = (MainActivity) driver.launch();
        // Polls up to 40 × 250 ms, that is 10 s of driver idle, and stops as soon as closeButton
        // exists.
        for (int i = 0; i < 40 && driver.find(driver.current().getWindow().getDecorView(), "closeButton") == null; i++) {
            driver.idle(250);
        }
        driver.tap("closeButton"); // the premium offer the main screen opens for a free user
        NavHostFragment host = ScreenDriver.navHost(activity);
        // Takes the nav host's first child fragment, which holds only while the main screen is its
        // start destination.
        return (MainFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void tabsSwitchAndTheMapShowsThePlanesInView() {
        ShadowChoreographer.setPaused(true); // the flight detail's button pulses without end
        MainFragment main = startAtHeathrow(driver);
        MainActivity activity = (MainActivity) main.requireActivity();

        driver.tap("Nearby");
        assertSame(main.getListFragment(), main.getCurrentFragment());
        driver.find("firstChip");
        driver.tap("Map");
        assertSame(main.getMapFragment(), main.getCurrentFragment());

        MapFragment mapFragment = main.getMapFragment();
        // The unfiltered set is kept as the baseline that the Air France set must be smaller than.
        Set<String> all = awaitPlanesInView(driver, mapFragment, null);
        GoogleMap map = mapFragment.getGoogleMap();

        // Each plane's icon follows its aircraft type (the marker's tag).
        Map<String, Object> iconFor = new HashMap<>();
        // assertSame compares instances, so this relies on each icon getter returning the same
        // object that the markers were given.
        for (String type : new String[]{"A320", "A321", "A20N"}) iconFor.put(type, activity.smallMarkerIcon());
        for (String type : new String[]{"B738", "B38M", "E190"}) iconFor.put(type, activity.getIconAirliner());
        for (String type : new String[]{"B77W", "A333", "A388"}) iconFor.put(type, activity.getIconWidebody());
        iconFor.put("B748", activity.getIconCargo());
        Set<Object> icons = new HashSet<>();
        for (Marker marker : map.getMarkers()) {
            // Airport markers carry the snippet "airport" and have no aircraft type, so they are
            // left out.
            if ("airport".equals(marker.getSnippet())) continue;
            // A type missing from the table gives null as the expected value and fails with the
            // type as the message.
            assertSame(marker.getTag().toString(), iconFor.get(marker.getTag().toString()), marker.getIcon());
            icons.add(marker.getIcon());
        }
        // At least two distinct icons show that the type actually changes the icon.
        assertTrue(icons.size() > 1);

        // An airport's card: its "Airport info" opens the airport's detail (the airports come 5 s after the map loads).
        NavController nav = ScreenDriver.navHost(activity).getNavController();
        // Airport markers arrive later than the planes, so the test waits for the title before
        // selecting it.
        driver.until(() -> map.getMarkers().stream().anyMatch(m -> "London Heathrow Airport".equals(m.getTitle())));
        driver.step("marker:London Heathrow Airport");
        driver.until(() -> driver.find("infoText").isShown());
        driver.tap("infoText");
        // Navigation settles over idles, so the test waits for the destination rather than
        // checking it at once.
        driver.until(() -> nav.getCurrentDestination().getId() == R.id.airportDetailFragment);
        assertEquals("EGLL", nav.getCurrentBackStackEntry().getArguments().getString("airportCode"));
        driver.back();
        driver.until(() -> nav.getCurrentDestination().getId() == R.id.mainFragment);
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());

        // The filter sheet: picking Air France and applying leaves only its planes, under a chip; tapping the chip shows all again.
        driver.tap("filterButton");
        RecyclerView airlines = mapFragment.getSheetBinding().airlineList;
        int afr = 0;
        while (!"AFR".equals(mapFragment.getMultiSelectAdapter().getItems().get(afr).code)) afr++;
        // Scrolling and idling lay out the row, because findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        airlines.scrollToPosition(afr);
        driver.idle(300);
        airlines.findViewHolderForAdapterPosition(afr).itemView.performClick();
        mapFragment.getSheetBinding().applyButton.performClick();
        assertEquals("AFR", ((TextView) mapFragment.binding.filterChips.getChildAt(0)).getText().toString());
        // Strictly fewer planes in view than the unfiltered baseline shows that the filter removed
        // some.
        assertTrue(all.size() > awaitPlanesInView(driver, mapFragment, "AFR").size());
        driver.tap("AFR");
        assertTrue(awaitPlanesInView(driver, mapFragment, null).size() > 1);

        // A plane's panel: its "Flight info" opens the flight's detail.
        driver.step("marker:3a1b1680");
        // Three seconds lets the panel's data arrive before its texts are read.
        driver.idle(3000);
        assertEquals("AF1680", ((TextView) driver.find("flightCodeText")).getText().toString());
        assertEquals("CDG", ((TextView) driver.find("departureCodeText")).getText().toString());
        driver.tap("routeText");
        driver.until(() -> ((TextView) driver.find("flightNumberText")).getText().toString().equals("AF1680"));
        assertEquals(R.id.flightDetailFragment, nav.getCurrentDestination().getId());
    }

    /** Waits until the map's plane markers are the live planes in view (of the given airline, if any), and returns them. */
    static Set<String> awaitPlanesInView(ScreenDriver driver, MapFragment mapFragment, String airline) {
        // TreeSets give equality regardless of order and a sorted listing in the assertion
        // message.
        Set<String> shown = new TreeSet<>();
        Set<String> expected = new TreeSet<>();
        // The live socket sends the planes every 5 s of real time, and each message redraws the markers.
        long end = System.currentTimeMillis() + 20000;
        // Because of the isEmpty check, two empty sets do not count as a match and the loop keeps
        // waiting.
        while (System.currentTimeMillis() < end && (shown.isEmpty() || !shown.equals(expected))) {
            driver.idle(500);
            GoogleMap map = mapFragment.getGoogleMap();
            // Bounds are read again on each pass, because the camera may move between passes.
            LatLngBounds view = map.getProjection().getVisibleRegion().latLngBounds;
            expected.clear();
            for (MarkerModel plane : MapCache.getPlaneList()) {
                if (view.contains(new LatLng(plane.getLat(), plane.getLong())) && (airline == null || airline.equals(plane.getAirline()))) {
                    expected.add(plane.getKey());
                }
            }
            shown.clear();
            for (Marker marker : map.getMarkers()) {
                // Plane markers are titled with the plane's key, so titles compare directly with
                // the expected keys.
                if (!"airport".equals(marker.getSnippet())) shown.add(marker.getTitle());
            }
        }
        // After the deadline these assertions report whichever mismatch remained.
        assertFalse(expected.isEmpty());
        assertEquals(expected, shown);
        return shown;
    }
}
