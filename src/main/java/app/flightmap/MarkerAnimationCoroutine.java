package app.flightmap;

import K5.CoroutineUtils;

import S7.Unit;

import D0.RunnableDispatcher;

import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import d5.GeoInterpolator;

import t8.CoroutineScope;

import X7.Continuation;

import Y7.CoroutineSingletons;

import Z7.SuspendLambda;

import h8.SuspendFunction2;

/**
 * Runs one step: passes the marker, the target position and a new interpolator to G, then posts
 * animation on the holder's handler.
 */
public final class MarkerAnimationCoroutine extends SuspendLambda  implements SuspendFunction2 {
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
    // A failure passed in from the previous step is rethrown before the marker is touched.
    CoroutineUtils.throwOnFailure(result);
    Marker marker = holder.marker;
    com.bumptech.glide.d_2.G(marker, position, new GeoInterpolator());
    Handler handler = holder.handler;
    // intervalMillis is read at every step, so a change to it applies from the next post onward.
    handler.postDelayed(animation, holder.intervalMillis);
    return Unit.INSTANCE;
}
}
