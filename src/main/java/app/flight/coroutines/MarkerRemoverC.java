/*
 * Coroutine body that removes a marker from the map and then deletes the matching element through
 * the iterator that produced it. Because Iterator.remove works on the last element returned by
 * next, the body has to run before that iterator moves on.
 */
package app.flight.coroutines;

import com.google.android.gms.maps.model.Marker;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MarkerRemoverC extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Marker marker;
  public final Iterator markerIterator;

  public MarkerRemoverC(Marker marker, Iterator it,
      Continuation continuation) {
    super(2, continuation);
    this.marker = marker;
    this.markerIterator = it;
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // The copy's body runs at once and its result is dropped; Unit is returned regardless.
    MarkerRemoverC markerRemoverC = (MarkerRemoverC) create(scope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    markerRemoverC.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object obj,
      Continuation<?> continuation) {
    return new MarkerRemoverC(this.marker, this.markerIterator,
        continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    // The map marker goes first; if this throws, the iterator removal below is skipped.
    this.marker.remove();
    // Needs a next call since the last remove on this iterator, or IllegalStateException is
    // thrown.
    this.markerIterator.remove();
    return Unit.INSTANCE;
  }
}
