/*
 * Performs one step of a marker animation loop: it starts moving the holder's marker toward the
 * captured position, then re-posts the given runnable on the holder's handler after the holder's
 * interval. create and invoke copy the captured fields into a new instance and run it at once, so
 * each invocation performs exactly one move and one scheduling.
 */
package app.flightmap;


import kotlin.Unit;

import tasks.RunnableDispatcher;

import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import app.map.MarkerAnimator;
import geo.GeoInterpolator;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class MarkerAnimationCoroutine extends SuspendLambda  implements Function2<Object, Object, Object> {
 public final RunnableDispatcher animation;
 public final LatLng position;
 public final RouteMarkerAnimator holder;


/**
 * SuspendLambda equivalent for the delayed animation loop logic.
 */
 public MarkerAnimationCoroutine(RouteMarkerAnimator holder, LatLng position, RunnableDispatcher animation, Continuation $completion) {
    super(2, $completion);
    this.holder = holder;
    this.position = position;
    this.animation = animation;
}

@Override
public Continuation create(Object value, Continuation $statement) {
    return new MarkerAnimationCoroutine(holder, position, animation, $statement);
}

@Override
public Object invoke(Object value, Object $statement) {
    return ((MarkerAnimationCoroutine) create((CoroutineScope) value, (Continuation) $statement)).invokeSuspend(Unit.INSTANCE);
}

@Override
public Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    Marker marker = holder.getMarker();
    MarkerAnimator.moveMarker(marker, position, new GeoInterpolator(), 1);
    Handler handler = holder.getHandler();
    // The delay is read from holder.getIntervalMillis on every step, so changing the interval on
    // the holder affects the next step without rebuilding this object.
    handler.postDelayed(animation, holder.getIntervalMillis());
    return Unit.INSTANCE;
}
}
