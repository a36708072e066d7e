/*
 * Suspend block that redraws a flight route on the route map as two polylines split at the plane's
 * current position. It removes the old lines, copies the marker position into referenceLocation
 * and asks the fragment for the nearest route index. It then fills the traveled and remaining
 * point lists from the shared static flightPath and adds each non-empty list to the map with its
 * caps, before clearing isDataLoaded.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.R;
import app.flightmap.RouteMarkerAnimator;
import com.gardarel.flightdetector.ui.ViewRouteFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public final class ViewRoutePolylineJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ViewRouteFragment routeFragment;

    public ViewRoutePolylineJob(ViewRouteFragment routeFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.routeFragment = routeFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A fresh instance is made for each run, bound to the same fragment.
        return new ViewRoutePolylineJob(routeFragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ViewRoutePolylineJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ViewRouteFragment fragment = routeFragment;
        // The old lines are removed first so that a redraw does not leave stale lines under the
        // new ones.
        Polyline polyline = fragment.remainingPolyline;
        if (polyline != null) {
            polyline.remove();
        }
        Polyline polyline2 = fragment.traveledPolyline;
        if (polyline2 != null) {
            polyline2.remove();
        }
        RouteMarkerAnimator animator = fragment.markerAnimator;
        // With no animator or no position, the reference point falls back to 0.0 latitude and 0.0
        // longitude.
        LatLng position = animator != null ? animator.getMarker().getPosition() : null;
        fragment.referenceLocation.setLatitude(position != null ? position.latitude : 0.0);
        RouteMarkerAnimator animator2 = fragment.markerAnimator;
        LatLng position2 = animator2 != null ? animator2.getMarker().getPosition() : null;
        fragment.referenceLocation.setLongitude(position2 != null ? position2.longitude : 0.0);
        // Called after referenceLocation is updated, so the index is computed against the marker's
        // current position.
        int nearestRouteIndex = fragment.findNearestRouteIndex();
        ArrayList arrayList = ViewRouteFragment.flightPath;
        if (nearestRouteIndex != -1) {
            // Inserts the reference point into the shared static path, so the path grows by one
            // point on every run that finds an index. Example: path [A,B,C,D] with index 2 becomes
            // [A,B,P,C,D].
            arrayList.add(nearestRouteIndex, new LatLng(fragment.referenceLocation.getLatitude(), fragment.referenceLocation.getLongitude()));
            // take(index) copies the points before the insert; in the example that is [A,B]. The
            // traveled list is appended to, not cleared.
            fragment.getTraveledPoints().addAll(kotlin.collections.CollectionsKt.take(arrayList, nearestRouteIndex));
            ArrayList traveledPoints = fragment.getTraveledPoints();
            double currentLongitude = 0.0;
            RouteMarkerAnimator animator3 = fragment.markerAnimator;
            LatLng position3 = animator3 != null ? animator3.getMarker().getPosition() : null;
            double currentLatitude = position3 != null ? position3.latitude : 0.0;
            RouteMarkerAnimator animator4 = fragment.markerAnimator;
            if (animator4 != null) {
                LatLng position4 = animator4.getMarker().getPosition();
                if (position4 != null) {
                    currentLongitude = position4.longitude;
                }
            }
            // The traveled line ends at the marker's position, read again here, giving [A,B,P] in
            // the example.
            traveledPoints.add(new LatLng(currentLatitude, currentLongitude));
            // takeLast(size − index) takes 5 − 2 = 3 points, [P,C,D], so the remaining line starts
            // where the traveled line ends.
            fragment.getRemainingPoints().addAll(kotlin.collections.CollectionsKt.takeLast(arrayList, arrayList.size() - nearestRouteIndex));
        } else {
            // Without a nearest index, the whole path counts as traveled and nothing is added to
            // the remaining list.
            fragment.getTraveledPoints().addAll(arrayList);
        }
        if (!fragment.getTraveledPoints().isEmpty()) {
            // The traveled line uses the speed_line color at width 5.
            PolylineOptions width = new PolylineOptions().addAll(fragment.getTraveledPoints()).color(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), R.color.speed_line)).width(5.0f);
            GoogleMap googleMap = fragment.map;
            // With no map, the line stays null and each null-checked setter below is skipped.
            fragment.traveledPolyline = googleMap != null ? googleMap.addPolyline(width) : null;
            Polyline traveledPolyline = fragment.traveledPolyline;
            if (traveledPolyline != null) {
                // Joint type 2 is round in the Maps API, and geodesic lines follow the earth's
                // curvature.
                traveledPolyline.setJointType(2);
            }
            Polyline traveledPolyline2 = fragment.traveledPolyline;
            if (traveledPolyline2 != null) {
                traveledPolyline2.setGeodesic(true);
            }
            Polyline traveledPolyline3 = fragment.traveledPolyline;
            if (traveledPolyline3 != null) {
                // The airplane cap is drawn at the line's start; its reference width of 8 sets the
                // stroke width at which the bitmap appears at its native size.
                traveledPolyline3.setStartCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.airplaneformap), 8.0f));
            }
        }
        if (!fragment.getRemainingPoints().isEmpty()) {
            // The remaining line is drawn wider than the traveled one, at 8 against 5.
            PolylineOptions width2 = new PolylineOptions().addAll(fragment.getRemainingPoints()).color(-3355444).width(8.0f);
            GoogleMap googleMap2 = fragment.map;
            fragment.remainingPolyline = googleMap2 != null ? googleMap2.addPolyline(width2) : null;
            Polyline remainingPolyline = fragment.remainingPolyline;
            if (remainingPolyline != null) {
                remainingPolyline.setJointType(2);
            }
            Polyline remainingPolyline2 = fragment.remainingPolyline;
            if (remainingPolyline2 != null) {
                remainingPolyline2.setGeodesic(true);
            }
            Polyline remainingPolyline3 = fragment.remainingPolyline;
            if (remainingPolyline3 != null) {
                // The destination icon marks the end of the remaining line.
                remainingPolyline3.setEndCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.destinationicon), 8.0f));
            }
            // When nothing has been traveled, for example on a first run where the traveled list
            // is still empty, the airplane cap moves to the start of the remaining line so the
            // route still shows the plane.
            if (fragment.getTraveledPoints().isEmpty()) {
                Polyline remainingPolyline4 = fragment.remainingPolyline;
                if (remainingPolyline4 != null) {
                    remainingPolyline4.setStartCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.airplaneformap), 8.0f));
                }
            }
        }
        fragment.isDataLoaded = false;
        return kotlin.Unit.INSTANCE;
    }
}
