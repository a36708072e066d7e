package geo;

import com.google.android.gms.maps.model.LatLng;

/**
 * Interpolates between two map positions for marker moves; longitude takes the short way round
 * the antimeridian.
 */
public class GeoInterpolator {
    public static LatLng interpolate(float fraction, LatLng from, LatLng to) {
        double lat = (to.latitude - from.latitude) * fraction + from.latitude;
        double lngDelta = to.longitude - from.longitude;
        if (Math.abs(lngDelta) > 180.0) {
            lngDelta -= Math.signum(lngDelta) * 360.0;
        }
        double lng = lngDelta * fraction + from.longitude;
        return new LatLng(lat, lng);
    }
}
