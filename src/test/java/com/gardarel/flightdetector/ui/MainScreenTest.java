package com.gardarel.flightdetector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.Manifest;
import android.content.Context;
import android.location.Location;

import androidx.navigation.fragment.NavHostFragment;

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

import java.util.Set;
import java.util.TreeSet;

import app.flight.coroutines.MarkerModel;
import cache.MapCache;

/** Jobs 3 and 4: the main screen's bottom tabs switch pages, and the map tab shows the live planes around the user. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsSwitchAndTheMapShowsThePlanesInView() {
        replacement.LocalServers.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeShow", false).commit();
        Location heathrow = new Location("test");
        heathrow.setLatitude(51.47);
        heathrow.setLongitude(-0.45);
        FusedLocationProviderClient.setTestLocation(heathrow);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ScreenDriver driver = new ScreenDriver();
        MainActivity activity = (MainActivity) driver.launch();
        driver.idle(1000);
        driver.tap("closeButton"); // the premium offer the main screen opens for a free user
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_bank);
        MainFragment main = (MainFragment) host.getChildFragmentManager().getFragments().get(0);

        driver.tap("Nearby");
        assertSame(main.getListFragment(), main.getCurrentFragment());
        driver.find("firstChip");
        driver.tap("Map");
        assertSame(main.getMapFragment(), main.getCurrentFragment());

        GoogleMap map = null;
        Set<String> shown = new TreeSet<>();
        Set<String> expected = new TreeSet<>();
        for (int i = 0; i < 30 && (shown.isEmpty() || !shown.equals(expected)); i++) {
            driver.idle(500);
            map = main.getMapFragment().getGoogleMap();
            LatLngBounds view = map.getProjection().getVisibleRegion().latLngBounds;
            expected.clear();
            for (MarkerModel plane : MapCache.getPlaneList()) {
                if (view.contains(new LatLng(plane.getLat(), plane.getLong()))) expected.add(plane.getKey());
            }
            shown.clear();
            for (Marker marker : map.getMarkers()) {
                if (!"airport".equals(marker.getSnippet())) shown.add(marker.getTitle());
            }
        }
        assertFalse(expected.isEmpty());
        assertEquals(expected, shown);

        for (Marker marker : map.getMarkers()) {
            if ("3a1b1680".equals(marker.getTitle())) {
                map.performMarkerClick(marker);
                break;
            }
        }
        driver.idle(3000);
        assertEquals("AF1680", ((android.widget.TextView) driver.find("flightCodeText")).getText().toString());
        assertEquals("CDG", ((android.widget.TextView) driver.find("departureCodeText")).getText().toString());
    }
}
