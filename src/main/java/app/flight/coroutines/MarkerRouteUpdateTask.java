/*
 * Redraws the selected flight's route on the map by splitting the shared
 * ViewRouteFragment.flightPath at the point nearest the selected marker. The body first removes
 * the old route and trail polylines. If the marker selected now still carries the captured title
 * and a flight is selected, it rebuilds the fragment's trail list (points before the nearest one
 * plus the marker position) and path list (marker position plus points after it), and adds one
 * polyline for each non-empty list. All working state lives on MapFragment: the two point lists,
 * the nearest index, the best distance and the temp location.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.R;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.gardarel.flightdetector.ui.MapFragment;
import com.gardarel.flightdetector.ui.ViewRouteFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarkerRouteUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapFragment mapFragment;
    /**
     * Captured when the task is built and compared with the title of the marker selected when the
     * body runs; a mismatch leads only to removal of the old lines.
     */
    public final String markerTitle;

    public MarkerRouteUpdateTask(Continuation continuation, MapFragment mapFragment, String str) {
        super(2, continuation);
        this.mapFragment = mapFragment;
        this.markerTitle = str;
    }

    /**
     * The scope argument is ignored; the new instance keeps the same fragment and title.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MarkerRouteUpdateTask(continuation, this.mapFragment, this.markerTitle);
    }

    /**
     * Builds a fresh instance through create and runs its body once; the body never returns
     * COROUTINE_SUSPENDED, so it finishes before invoke returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        MarkerRouteUpdateTask markerRouteUpdateTask = (MarkerRouteUpdateTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        markerRouteUpdateTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MapFragment mapFragment = this.mapFragment;
        Marker marker = mapFragment.getSelectedMarker();
        // String.valueOf turns a null title into the text "null", so a marker without a title
        // counts as a mismatch unless markerTitle is that text.
        if (marker == null || !String.valueOf(marker.getTitle()).equals(this.markerTitle) || !mapFragment.isFlightSelected()) {
            Polyline polyline = mapFragment.getRoutePolyline();
            if (polyline != null) {
                polyline.remove();
            }
            Polyline polyline2 = mapFragment.getTrailPolyline();
            if (polyline2 != null) {
                polyline2.remove();
            }
        } else {
            // Old lines are removed and both point lists emptied before anything is rebuilt, so
            // points from an earlier selection are not carried over.
            Polyline polyline3 = mapFragment.getRoutePolyline();
            if (polyline3 != null) {
                polyline3.remove();
            }
            Polyline polyline4 = mapFragment.getTrailPolyline();
            if (polyline4 != null) {
                polyline4.remove();
            }
            ((ArrayList) mapFragment.getPathPoints().getValue()).clear();
            ((ArrayList) mapFragment.getTrailMarkers().getValue()).clear();
            Location location = mapFragment.getTempLocation();
            Marker marker2 = mapFragment.getSelectedMarker();
            // Each coordinate reads the selected marker again and falls back to 0.0 when it or its
            // position is null.
            LatLng position = marker2 != null ? marker2.getPosition() : null;
            location.setLatitude(position != null ? position.latitude : 0.0d);
            Marker marker3 = mapFragment.getSelectedMarker();
            LatLng position2 = marker3 != null ? marker3.getPosition() : null;
            location.setLongitude(position2 != null ? position2.longitude : 0.0d);
            // Reset before the scan: index -1 means no point chosen yet, and the starting best
            // distance is 1000000 metres, so a point farther than that from the marker is never
            // chosen.
            mapFragment.setSelectedIndex(-1);
            mapFragment.setLastDistance(1000000.0f);
            // Find the path point closest to the marker.
            int i = 0;
            for (Object obj2 : ViewRouteFragment.flightPath) {
                int i2 = i + 1;
                // The index turns negative only after Integer.MAX_VALUE elements, and then
                // Kotlin's throwIndexOverflow throws.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                LatLng latLng = (LatLng) obj2;
                Location location2 = new Location("a");
                location2.setLatitude(latLng.latitude);
                location2.setLongitude(latLng.longitude);
                float distanceTo = location2.distanceTo(location);
                // The strict comparison keeps the earlier index when two points are equally close.
                if (distanceTo < mapFragment.getLastDistance()) {
                    mapFragment.setLastDistance(distanceTo);
                    mapFragment.setSelectedIndex(i);
                }
                i = i2;
            }
            int i3 = mapFragment.getSelectedIndex();
            // Example: with five path points and index 2 nearest, the trail gets points 0 and 1
            // plus the marker position, and the path gets the marker position plus takeLast(5 -
            // 3), which is points 3 and 4; point 2 itself is replaced by the marker position. When
            // no point was chosen, the whole flightPath plus the marker position becomes the trail
            // and the path list stays empty, so no route line is drawn.
            if (i3 != -1) {
                // Split the path at the closest point: flown part and remaining part.
                ArrayList flightPoints = ((ArrayList) mapFragment.getTrailMarkers().getValue());
                ArrayList arrayList = ViewRouteFragment.flightPath;
                flightPoints.addAll(CollectionsKt.take(arrayList, i3));
                ((ArrayList) mapFragment.getTrailMarkers().getValue()).add(new LatLng(location.getLatitude(), location.getLongitude()));
                ((ArrayList) mapFragment.getPathPoints().getValue()).add(new LatLng(location.getLatitude(), location.getLongitude()));
                ((ArrayList) mapFragment.getPathPoints().getValue()).addAll(CollectionsKt.takeLast(arrayList, arrayList.size() - (mapFragment.getSelectedIndex() + 1)));
            } else {
                ((ArrayList) mapFragment.getTrailMarkers().getValue()).addAll(ViewRouteFragment.flightPath);
                ((ArrayList) mapFragment.getTrailMarkers().getValue()).add(new LatLng(location.getLatitude(), location.getLongitude()));
            }
            // The route line is added only for a non-empty path list; when getGoogleMap returns
            // null the stored polyline is null and the styling calls below are skipped. The end
            // cap draws the destination icon at the path's last point.
            if (!((ArrayList) mapFragment.getPathPoints().getValue()).isEmpty()) {
                PolylineOptions addAll = new PolylineOptions().addAll(((ArrayList) mapFragment.getPathPoints().getValue()));
                addAll.color(-3355444);
                addAll.width(8);
                GoogleMap googleMap = mapFragment.getGoogleMap();
                mapFragment.setRoutePolyline(googleMap != null ? googleMap.addPolyline(addAll) : null);
                Polyline polyline5 = mapFragment.getRoutePolyline();
                if (polyline5 != null) {
                    polyline5.setJointType(2);
                }
                Polyline polyline6 = mapFragment.getRoutePolyline();
                if (polyline6 != null) {
                    polyline6.setGeodesic(true);
                }
                Polyline polyline7 = mapFragment.getRoutePolyline();
                if (polyline7 != null) {
                    polyline7.setEndCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.destinationicon), 8.0f));
                }
                if (((ArrayList) mapFragment.getTrailMarkers().getValue()).isEmpty()) {
                    Polyline polyline8 = mapFragment.getRoutePolyline();
                    if (polyline8 != null) {
                        polyline8.setStartCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.airplaneformap), 8.0f));
                    }
                }
            }
            // The trail colour comes from the speed_line resource through requireContext, which
            // throws if the fragment is no longer attached; the plane icon is capped at the
            // trail's first point.
            if (!((ArrayList) mapFragment.getTrailMarkers().getValue()).isEmpty()) {
                PolylineOptions addAll2 = new PolylineOptions().addAll(((ArrayList) mapFragment.getTrailMarkers().getValue()));
                addAll2.color(ContextCompat.getColor(mapFragment.requireContext(), R.color.speed_line));
                addAll2.width(5);
                GoogleMap googleMap2 = mapFragment.getGoogleMap();
                mapFragment.setTrailPolyline(googleMap2 != null ? googleMap2.addPolyline(addAll2) : null);
                Polyline polyline9 = mapFragment.getTrailPolyline();
                if (polyline9 != null) {
                    polyline9.setJointType(2);
                }
                Polyline polyline10 = mapFragment.getTrailPolyline();
                if (polyline10 != null) {
                    polyline10.setGeodesic(true);
                }
                Polyline polyline11 = mapFragment.getTrailPolyline();
                if (polyline11 != null) {
                    polyline11.setStartCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.airplaneformap), 8.0f));
                }
            }
        }
        // The click-in-progress flag is cleared on every path, including the remove-only branch.
        mapFragment.setMarkerClickInProgress(false);
        return Unit.INSTANCE;
    }
}
