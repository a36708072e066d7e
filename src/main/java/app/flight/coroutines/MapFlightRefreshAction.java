/*
 * Refreshes flight tracking on the map fragment. When the detail panel is shown, it tracks the
 * flight stored in AppConfig again by its fid, but only if that flight exists and the fragment is
 * neither searching nor showing its info view. When the panel is hidden, it starts general
 * tracking if AppConfig.isAdsEnabled is set. create copies the fragment into a new instance for
 * the given continuation, and invoke runs the body synchronously.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.models.flight.FlightDetail;
import com.gardarel.flightdetector.ui.MapFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import utils.CoroutineUtils;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import app.flightmap.AppConfig;

    public final class MapFlightRefreshAction extends SuspendLambda implements SuspendFunction2 {
        public final MapFragment mapFragment;

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            return new MapFlightRefreshAction(this.mapFragment, continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            MapFlightRefreshAction lambda = (MapFlightRefreshAction) create((CoroutineScope) obj, (Continuation) obj2);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(object);
            MapFragment fragment = this.mapFragment;
            // The flight comes from shared AppConfig state at the moment the body runs, not from
            // the fragment.
            FlightDetail flightDetail = AppConfig.flightDetail;
            // A shown detail panel decides the branch by itself. If the flight checks inside fail,
            // startTracking is not tried, so at most one of the two calls happens.
            if (fragment.isDetailShown) {
                if (flightDetail != null && !fragment.isSearching && !fragment.isInfoVisible) {
                    fragment.trackFlight(String.valueOf(flightDetail.getFid()));
                }
            } else if (AppConfig.isAdsEnabled) {
                fragment.startTracking();
            }

            return Unit.INSTANCE;
        }

        public MapFlightRefreshAction(MapFragment mapFragment, Continuation continuation) {
            super(2, continuation);
            this.mapFragment = mapFragment;
        }
    }
