// Stand-in for the fused location provider: answers from a settable source (no device). With nothing set,
// the last location is null and no updates arrive; a test sets a position with setTestLocation.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FusedLocationProviderClient {
    private static Location testLocation;
    private static final List<FusedLocationProviderClient> clients = new ArrayList<>();

    private final List<LocationCallback> callbacks = new ArrayList<>();

    FusedLocationProviderClient() {
    }

    /** Stand-in only: the position the device reports from now on (null: none); sent to the registered callbacks. */
    public static void setTestLocation(Location location) {
        testLocation = location;
        if (location == null) return;
        for (FusedLocationProviderClient client : new ArrayList<>(clients)) {
            for (LocationCallback callback : new ArrayList<>(client.callbacks)) {
                deliver(callback, location, Looper.getMainLooper());
            }
        }
    }

    /**
     * No permission check in this stub; the real client needs a location permission and throws
     * SecurityException without one.
     */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(testLocation == null ? null : new Location(testLocation));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
        if (!clients.contains(this)) clients.add(this);
        if (testLocation != null) deliver(callback, testLocation, looper);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        if (callbacks.isEmpty()) clients.remove(this);
        return Tasks.forResult(null);
    }

    private static void deliver(LocationCallback callback, Location location, Looper looper) {
        Location copy = new Location(location);
        new Handler(looper == null ? Looper.getMainLooper() : looper).post(
                () -> callback.onLocationResult(LocationResult.create(Collections.singletonList(copy))));
    }
}
