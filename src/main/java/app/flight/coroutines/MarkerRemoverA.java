/*
 * Coroutine body that removes one marker from the map and then removes the current element from
 * the iterator the marker came from. Iterator.remove acts on the element last returned by next, so
 * this body must run before the caller advances that iterator again.
 */
package app.flight.coroutines;

import com.google.android.gms.maps.model.Marker;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MarkerRemoverA extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Marker marker;
  public final Iterator markerIterator;

  public MarkerRemoverA(Marker marker, Iterator it,
      Continuation continuation) {
    super(2, continuation);
    this.marker = marker;
    this.markerIterator = it;
  }

  @Override
  public final Continuation create(Object obj,
      Continuation<?> continuation) {
    return new MarkerRemoverA(this.marker, this.markerIterator,
        continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // Runs the body once on a fresh instance and always returns Unit, discarding whatever the body
    // returned.
    MarkerRemoverA markerRemoverA = (MarkerRemoverA) create(scope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    markerRemoverA.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    // The marker is removed first; if that throws, the collection entry is left in place.
    this.marker.remove();
    // Throws IllegalStateException if next has not been called since the last remove on this
    // iterator.
    this.markerIterator.remove();
    return Unit.INSTANCE;
  }
}
