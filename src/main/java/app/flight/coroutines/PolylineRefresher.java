/*
 * Coroutine body that redraws a route on the playback map as two polylines split at the plane
 * marker's position: the points behind the marker and the points still ahead. It reads the marker
 * through the fragment's animator, finds the nearest point in the route list shared as a static
 * field of ViewRouteFragment, inserts the marker position there and builds both lines from that
 * split. The body has no suspension point, so one invokeSuspend call runs it to the end, and it
 * clears the fragment's isRefreshing flag whichever branch runs.
 */
package app.flight.coroutines;

import android.location.Location;

import com.gardarel.flightdetector.R;
import com.gardarel.flightdetector.ui.PlaybackFragment;
import com.gardarel.flightdetector.ui.ViewRouteFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CustomCap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import app.flightmap.PlaybackMarkerAnimator;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Splits the route at the plane marker and redraws the travelled and the remaining polylines;
// removes both lines when the marker with the given title is not the one shown.
public final class PolylineRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaybackFragment fragment;
    public final String title;

    /**
     * The fragment and title are copied into each new instance by create, so every run works on
     * the same fragment.
     */
    public PolylineRefresher(PlaybackFragment fragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.title = str;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PolylineRefresher(fragment, title, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for the given completion and runs it at once with Unit as the
        // resumed value.
        return ((PolylineRefresher) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; invoke always passes Unit, so that path
        // does not throw.
        kotlin.ResultKt.throwOnFailure(result);
        // All three conditions must hold to redraw; if the animator is missing, its marker title
        // differs or the panel is hidden, the else branch only removes both lines.
        if (this.fragment.planeAnimator != null && String.valueOf(this.fragment.planeAnimator.getMarker().getTitle()).equals(this.title) && this.fragment.panelShown) {
            Polyline oldPath = this.fragment.pathLine;
            if (oldPath != null) {
                oldPath.remove();
            }
            Polyline oldTrail = this.fragment.trailLine;
            if (oldTrail != null) {
                oldTrail.remove();
            }
            // lastLocation must be non-null here; it is updated in place and falls back to 0.0 for
            // a coordinate whose position is unavailable.
            Location location = this.fragment.lastLocation;
            PlaybackMarkerAnimator latitudeAnimator = this.fragment.planeAnimator;
            LatLng latitudePosition = latitudeAnimator != null ? latitudeAnimator.getMarker().getPosition() : null;
            location.setLatitude(latitudePosition != null ? latitudePosition.latitude : 0.0d);
            PlaybackMarkerAnimator longitudeAnimator = this.fragment.planeAnimator;
            LatLng longitudePosition = longitudeAnimator != null ? longitudeAnimator.getMarker().getPosition() : null;
            location.setLongitude(longitudePosition != null ? longitudePosition.longitude : 0.0d);
            int i = 0;
            float nearest = 0f;
            // After this loop, lastIndex is the index of the route point nearest to the marker. For
            // an empty path it keeps its previous value.
            for (Object item : ViewRouteFragment.flightPath) {
                int next = i + 1;
                // i turns negative only after more than Integer.MAX_VALUE items, which raises
                // Kotlin's index overflow error.
                if (i < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                LatLng latLng = (LatLng) item;
                Location point = new Location("a");
                point.setLatitude(latLng.latitude);
                point.setLongitude(latLng.longitude);
                float distance = point.distanceTo(location);
                // The i == 0 test takes the first point unconditionally, so the starting 0f of
                // nearest never wins by itself.
                if (i == 0 || distance < nearest) {
                    nearest = distance;
                    this.fragment.lastIndex = i;
                }
                i = next;
            }
            int splitIndex = this.fragment.lastIndex;
            ArrayList remainingPoints = this.fragment.getLazyOverlays();
            // With no recorded nearest index (-1), the whole route goes to the travelled list and
            // the remaining list is left as it was.
            if (splitIndex != -1) {
                PlaybackFragment playbackFragment = this.fragment;
                ArrayList route = ViewRouteFragment.flightPath;
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // Example: route A,B,C,D with C nearest gives splitIndex 2; inserting marker M
                // makes A,B,M,C,D. This changes the shared static list itself.
                route.add(splitIndex, new LatLng(latitude, longitude));
                // take keeps the first splitIndex items, A,B in the example, so M is not copied
                // twice; M is then appended, giving A,B,M.
                playbackFragment.getPointsList().addAll(kotlin.collections.CollectionsKt.take(route, splitIndex));
                ArrayList pointsList = playbackFragment.getPointsList();
                PlaybackMarkerAnimator markerAnimator = playbackFragment.planeAnimator;
                LatLng markerPosition = markerAnimator != null ? markerAnimator.getMarker().getPosition() : null;
                double markerLatitude = markerPosition != null ? markerPosition.latitude : 0.0d;
                PlaybackMarkerAnimator nextMarkerAnimator = playbackFragment.planeAnimator;
                LatLng nextMarkerPosition = nextMarkerAnimator != null ? nextMarkerAnimator.getMarker().getPosition() : null;
                pointsList.add(new LatLng(markerLatitude, nextMarkerPosition != null ? nextMarkerPosition.longitude : 0.0d));
                // takeLast with size minus splitIndex gives M,C,D, so both lines meet at the
                // marker without a gap.
                remainingPoints.addAll(kotlin.collections.CollectionsKt.takeLast(route, route.size() - splitIndex));
            } else {
                this.fragment.getPointsList().addAll(ViewRouteFragment.flightPath);
            }
            if (!this.fragment.getPointsList().isEmpty()) {
                PolylineOptions trailOptions = new PolylineOptions().addAll(this.fragment.getPointsList())
                        .color(ContextCompat.getColor(this.fragment.requireContext(), R.color.red_dark)).width(5.0f);
                PlaybackFragment trailFragment = this.fragment;
                GoogleMap googleMap = trailFragment.map;
                // trailLine stays null when the map is not ready, and the null checks below then
                // skip its styling.
                this.fragment.trailLine = googleMap != null ? googleMap.addPolyline(trailOptions) : null;
                Polyline trailJoint = this.fragment.trailLine;
                if (trailJoint != null) {
                    // Joint type 2 is JointType.ROUND in the Maps SDK.
                    trailJoint.setJointType(2);
                }
                Polyline trailGeodesic = this.fragment.trailLine;
                if (trailGeodesic != null) {
                    // Geodesic drawing makes each segment follow the shortest path on the Earth's
                    // surface.
                    trailGeodesic.setGeodesic(true);
                }
                Polyline trailCap = trailFragment.trailLine;
                if (trailCap != null) {
                    trailCap.setStartCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.plane_marker_list), 8.0f));
                }
            }
            if (!remainingPoints.isEmpty()) {
                PlaybackFragment pathFragment = this.fragment;
                PolylineOptions pathOptions = new PolylineOptions().addAll(remainingPoints)
                        .color(-3355444).width(8.0f);
                GoogleMap pathMap = pathFragment.map;
                this.fragment.pathLine = pathMap != null ? pathMap.addPolyline(pathOptions) : null;
                Polyline pathJoint = this.fragment.pathLine;
                if (pathJoint != null) {
                    pathJoint.setJointType(2);
                }
                Polyline pathGeodesic = this.fragment.pathLine;
                if (pathGeodesic != null) {
                    pathGeodesic.setGeodesic(true);
                }
                Polyline pathEndCap = pathFragment.pathLine;
                if (pathEndCap != null) {
                    pathEndCap.setEndCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.plane_marker), 8.0f));
                }
                // When nothing has been travelled there is no trail line to carry the start icon,
                // so the remaining line takes it.
                if (this.fragment.getPointsList().isEmpty()) {
                    Polyline pathStartCap = pathFragment.pathLine;
                    if (pathStartCap != null) {
                        pathStartCap.setStartCap(new CustomCap(BitmapDescriptorFactory.fromResource(R.drawable.plane_marker_list), 8.0f));
                    }
                }
            }
        } else {
            // Only the map lines are removed here; the fields still hold the removed polylines.
            Polyline stalePath = this.fragment.pathLine;
            if (stalePath != null) {
                stalePath.remove();
            }
            Polyline staleTrail = this.fragment.trailLine;
            if (staleTrail != null) {
                staleTrail.remove();
            }
        }
        Unit unit = Unit.INSTANCE;
        // Reset on both branches once the drawing work is done.
        this.fragment.isRefreshing = false;
        return unit;
    }
}
