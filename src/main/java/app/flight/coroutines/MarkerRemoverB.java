/*
 * Coroutine body that takes one marker off the map and drops its entry from the backing collection
 * through the given iterator. The iterator removal applies to the last element returned by next,
 * so the caller must not advance that iterator before this body runs.
 */
package app.flight.coroutines;

import com.google.android.gms.maps.model.Marker;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MarkerRemoverB extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Marker marker;
  public final Iterator markerIterator;

  public MarkerRemoverB(Marker marker, Iterator it,
      Continuation continuation) {
    super(2, continuation);
    this.marker = marker;
    this.markerIterator = it;
  }

  @Override
  public final Continuation create(Object obj,
      Continuation<?> continuation) {
    return new MarkerRemoverB(this.marker, this.markerIterator,
        continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // A fresh instance runs the body immediately, and the returned value is always Unit.
    MarkerRemoverB markerRemoverB = (MarkerRemoverB) create(scope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    markerRemoverB.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    // Map removal comes first, so a failure here leaves the collection entry untouched.
    this.marker.remove();
    // A second remove without an intervening next throws IllegalStateException.
    this.markerIterator.remove();
    return Unit.INSTANCE;
  }
}
