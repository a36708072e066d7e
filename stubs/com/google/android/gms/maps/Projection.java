// Stand-in for Google Maps Projection: derives the visible box from the camera and a fixed phone-sized viewport.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    /** Viewport of the stand-in map in dp (a common phone screen). */
    static final double WIDTH_DP = 411.0;
    static final double HEIGHT_DP = 731.0;

    private final CameraPosition camera;

    Projection(CameraPosition camera) {
        this.camera = camera;
    }

    public VisibleRegion getVisibleRegion() {
        // Ignores tilt and bearing, which in the library skew the visible region into a
        // quadrilateral.
        double worldDp = 256.0 * Math.pow(2.0, camera.zoom);
        double halfLng = Math.min(180.0, 180.0 * WIDTH_DP / worldDp);
        double lat = Math.toRadians(camera.target.latitude);
        double y = Math.log(Math.tan(Math.PI / 4 + lat / 2));
        double halfY = Math.PI * HEIGHT_DP / worldDp;
        double north = Math.toDegrees(2 * Math.atan(Math.exp(y + halfY)) - Math.PI / 2);
        double south = Math.toDegrees(2 * Math.atan(Math.exp(y - halfY)) - Math.PI / 2);
        double west = halfLng >= 180.0 ? -180.0 : camera.target.longitude - halfLng;
        double east = halfLng >= 180.0 ? 179.999999 : camera.target.longitude + halfLng;
        return new VisibleRegion(new LatLngBounds(new LatLng(south, west), new LatLng(north, east)));
    }
}
