/*
 * Starts the app at Heathrow, opens the nearby tab, picks 200 km in the filter sheet and polls the
 * row list until every row lies inside that range. It then matches the first on-screen row to its
 * data and fetches every plane the API has through the view model. The listed ids are checked
 * against that full set for inclusion, exclusion and order.
 */
package com.gardarel.flightdetector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardarel.flightdetector.R;
import com.gardarel.flightdetector.models.MapModel;
import com.gardarel.flightdetector.models.flight.TopFlightModel;
import com.gardarel.flightdetector.models.upModel.LiveFlights;
import com.gardarel.flightdetector.start.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.flight.coroutines.NearbyFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;

/** Job 5 on a phone-sized screen (the default 470 px leave the list no room under the native ad). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class NearbyScreenTest {

    private final ScreenDriver driver = new ScreenDriver();

    /** Job 5: with a 200 km range picked, the nearby tab lists the planes inside that range of the user, in the API's order. */
    @Test
    @SuppressWarnings("unchecked")
    public void nearbyListsThePlanesWithinTheChosenRange() throws Exception {
        MainFragment main = MainScreenTest.startAtHeathrow(driver);
        driver.tap("Nearby");
        NearbyFragment nearby = main.getListFragment();
        // The poll only sees new rows if this is the same list the fragment keeps updating.
        List<TopFlightModel> rows = (List<TopFlightModel>) nearby.getPermissionRequestCallback().items;
        driver.until(() -> !rows.isEmpty()); // on opening, the planes the map finds around the user
        assertFalse(rows.isEmpty());
        driver.tap("filterButton");
        nearby.sheetBinding.button200.performClick();
        nearby.sheetBinding.applyButton.performClick();

        // These are the half-sizes of a degree box around 51.47, -0.45: 200 / 111 ≈ 1.80° of
        // latitude and 1.80 / cos 51.47° ≈ 2.89° of longitude. The box's corners lie about 283 km
        // away.
        double dLat = 200 / 111.0, dLng = dLat / Math.cos(Math.toRadians(51.47));
        List<String> listed = new ArrayList<>();
        boolean inRange = false;
        // Up to 40 polls of 250 ms, about 10 s; an empty list never counts as in range.
        for (int i = 0; i < 40 && !inRange; i++) {
            driver.idle(250);
            listed.clear();
            inRange = !rows.isEmpty();
            for (TopFlightModel row : rows) {
                listed.add(row.getFlightId());
                List<Object> detail = (List<Object>) (List<?>) row.getFlightDetail();
                inRange &= Math.abs((Double) detail.get(1) - 51.47) <= dLat && Math.abs((Double) detail.get(2) + 0.45) <= dLng;
            }
        }
        assertTrue(listed.toString(), inRange);
        RecyclerView list = nearby.binding.nearbyRecyclerView;
        assertTrue(list.isShown());
        // Detail index 0 must be the callsign shown on the first on-screen row.
        assertEquals(((List<Object>) (List<?>) rows.get(0).getFlightDetail()).get(0),
                ((TextView) list.getChildAt(0).findViewById(R.id.tfCallsign)).getText().toString());

        // Every plane the API has, anywhere: those well inside the range are listed, in the API's order.
        Map<String, List<Object>> world = (Map<String, List<Object>>) ((Response<LiveFlights>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (scope, c) -> nearby.getFlightViewModel().fetchNearbyPlanes(new MapModel(), c)))
                .body().getData().get(0);
        List<String> inside = new ArrayList<>();
        for (Map.Entry<String, List<Object>> plane : world.entrySet()) {
            double lat = (Double) plane.getValue().get(1), lng = (Double) plane.getValue().get(2);
            // Planes within 0.05° of the box edge, on either side, are checked neither way.
            if (Math.abs(lat - 51.47) <= dLat - 0.05 && Math.abs(lng + 0.45) <= dLng - 0.05) inside.add(plane.getKey());
            if (Math.abs(lat - 51.47) > dLat + 0.05 || Math.abs(lng + 0.45) > dLng + 0.05) assertFalse(listed.contains(plane.getKey()));
        }
        assertTrue(listed.containsAll(inside));
        List<String> apiOrder = new ArrayList<>(world.keySet());
        // Equality also fails if listed holds a duplicate or an id the API lacks.
        apiOrder.retainAll(listed);
        assertEquals(apiOrder, listed);
        // So the 200 km filter must have dropped at least one plane.
        assertTrue(world.size() > listed.size());
    }
}
