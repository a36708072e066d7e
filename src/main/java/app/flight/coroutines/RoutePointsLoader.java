/*
 * Coroutine body that fills the route fragment's static route point list from whichever flight
 * record the global config holds. A full flight detail takes priority: when all four of its
 * departure and arrival coordinates are set, the departure point goes to the front of the list and
 * the arrival point to the end. Without a detail, the origin and destination coordinates of the
 * simple flight model are used instead. With neither record, the existing route points are copied
 * into the fragment's traveled points.
 */
package app.flight.coroutines;

import app.flightmap.AppConfig;

import com.gardarel.flightdetector.models.flight.FlightDetail;
import com.gardarel.flightdetector.models.simpleFlightModel.SimpleFlight;
import com.gardarel.flightdetector.ui.ViewRouteFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RoutePointsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ViewRouteFragment fragment;

  public RoutePointsLoader(ViewRouteFragment viewRouteFragment,
      Continuation continuation) {
    super(2, continuation);
    this.fragment = viewRouteFragment;
  }

  @Override
  public final Continuation create(Object obj,
      Continuation continuation) {
    return new RoutePointsLoader(this.fragment, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((RoutePointsLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    FlightDetail flightDetail = AppConfig.flightDetail;
    Object result = null;
    Unit unit = Unit.INSTANCE;
    // With no detail loaded the simple model is tried; the branches below run only when a detail
    // exists.
    if (flightDetail == null) {
      SimpleFlight simpleFlight = AppConfig.simpleFlightModel;
      if (simpleFlight == null) {
        ArrayList routePoints = ViewRouteFragment.routePoints;
        ArrayList traveledPoints = this.fragment.getTraveledPoints();
        // With neither record set, the route points are appended to the fragment's traveled
        // points, and addAll's boolean result is returned instead of Unit.
        return traveledPoints.addAll(ViewRouteFragment.routePoints);
      }
      if (simpleFlight == null) {
        return result;
      }
      double aporgla = simpleFlight.getAporgla();
      double aporglo = simpleFlight.getAporglo();
      double apdstla = simpleFlight.getApdstla();
      double apdstlo = simpleFlight.getApdstlo();
      ArrayList routePoints = ViewRouteFragment.routePoints;
      // Inserting at index 0 keeps existing points between the two endpoints; for example, [P1,
      // P2] becomes [origin, P1, P2, destination].
      routePoints.add(0, new LatLng(aporgla, aporglo));
      // The list is not checked first, so each run adds another pair of endpoints.
      routePoints.add(new LatLng(apdstla, apdstlo));
      return unit;
    }
    else if (flightDetail == null) {
      return result;
    }
    else if (flightDetail.getDepartureLatitude() != null && flightDetail.getDepartureLongitude() != null && flightDetail.getArrivalLatitude() != null && flightDetail.getArrivalLongitude() != null) {
      double departureLatitude = flightDetail.getDepartureLatitude().doubleValue();
      double departureLongitude = flightDetail.getDepartureLongitude().doubleValue();
      double arrivalLatitude = flightDetail.getArrivalLatitude().doubleValue();
      double arrivalLongitude = flightDetail.getArrivalLongitude().doubleValue();
      ArrayList routePoints = ViewRouteFragment.routePoints;
      routePoints.add(0, new LatLng(departureLatitude, departureLongitude));
      routePoints.add(new LatLng(arrivalLatitude, arrivalLongitude));
    }
    return unit;
  }
}
