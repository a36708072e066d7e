/*
 * Sets up a device with permissions, a fixed location and a rotation-vector sensor, then starts
 * the AR activity by intent and checks its overlay. The overlay must hold one text label per
 * flight within 100 km of the user, and the labels must slide sideways as the heading changes. The
 * expected set is built from the activity's own records and FlightApi's call signs, so it follows
 * whatever the local servers return. turnTo feeds rotation readings to the registered sensor
 * listeners.
 */
package com.gardarel.flightdetector.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardarel.flightdetector.R;
import com.gardarel.flightdetector.start.ScreenDriver;
import com.gardarel.flightdetector.ui.FlightArActivity;
import com.google.android.gms.location.FusedLocationProviderClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Set;
import java.util.TreeSet;

import app.model.FlightRecord;
import replacement.FlightApi;

/** Job 16: the AR screen, started by an intent, labels the flights around the user and moves the labels as the heading turns. */
@RunWith(RobolectricTestRunner.class)
public class FlightArTest {

    @Test
    public void labelsTheFlightsAroundAndTurnsWithTheHeading() {
        replacement.LocalServers.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        Location heathrow = new Location("test");
        heathrow.setLatitude(51.47);
        heathrow.setLongitude(-0.45);
        // The same coordinates are used in the distance check below, so the expected set is
        // centred where the activity believes the user is.
        FusedLocationProviderClient.setTestLocation(heathrow);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        // The sensor is registered before the activity starts, so the activity finds it and
        // registers its listener.
        shadowOf(sensors).addSensor(rotation);

        ScreenDriver driver = new ScreenDriver();
        driver.step("intent:" + FlightArActivity.class.getName());
        FlightArActivity ar = (FlightArActivity) driver.current();
        ViewGroup overlay = ar.findViewById(R.id.flightOverlay);
        // Polls for up to 60 seconds of looper time and stops once the overlay has its first
        // label.
        for (int i = 0; i < 60 && overlay.getChildCount() == 0; i++) {
            driver.idle(1000);
        }

        // One label per flight the API returned within the 100 km radius of the user: its call sign (row[0]).
        Set<String> expected = new TreeSet<>();
        for (FlightRecord flight : ar.getRecords()) {
            float[] km = new float[1];
            // distanceBetween writes metres into km[0], so 100_000 is the 100 km radius.
            Location.distanceBetween(51.47, -0.45, flight.getLatitude(), flight.getLongitude(), km);
            if (km[0] <= 100_000) expected.add(FlightApi.INSTANCE.flight(flight.getId()).getCs());
        }
        // Both sides are TreeSets, so label order and repeated call signs do not affect the
        // comparison.
        Set<String> labels = new TreeSet<>();
        for (int i = 0; i < overlay.getChildCount(); i++) {
            labels.add(((TextView) overlay.getChildAt(i)).getText().toString());
        }
        // Guards against the equality passing with two empty sets.
        assertFalse(expected.isEmpty());
        assertEquals(expected, labels);

        // Turning the device by 20 degrees shifts each label by a third of the 60-degree view.
        View label = overlay.getChildAt(0);
        turnTo(sensors, rotation, 0);
        float ahead = label.getTranslationX();
        turnTo(sensors, rotation, 20);
        // Twenty degrees is a third of a 60-degree view, so with an overlay 1080 px wide a label
        // moves 360 px, within 1 px; the absolute value ignores the direction of the move.
        assertEquals(overlay.getWidth() / 3f, Math.abs(ahead - label.getTranslationX()), 1f);
    }

    /** A rotation-vector reading of a device held flat with the given heading. */
    private static void turnTo(SensorManager sensors, Sensor rotation, double degrees) {
        // Builds a quaternion for a turn about the vertical axis, with x and y at zero, z =
        // sin(θ/2) and w = cos(θ/2); for 20 degrees, half is 10 degrees, giving z ≈ 0.1736 and w ≈
        // 0.9848. The nanoTime timestamp makes each reading newer than the last.
        double half = Math.toRadians(degrees) / 2;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[] {0f, 0f, (float) Math.sin(half), (float) Math.cos(half)})
                .setTimestamp(System.nanoTime()).build());
    }
}
