/*
 * Coroutine body that only rethrows a failed resume value and otherwise completes with Unit.
 * create always builds the copy with arity 2, whatever arity the original was given, and invoke
 * runs that copy at once.
 */
package app.flight.coroutines;

import app.util.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoOpSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public NoOpSuspendLambda(int arity, Continuation continuation) {
    super(arity, continuation);
  }

  @Override
  public final Continuation create(Object obj,
      Continuation<?> continuation) {
    return new NoOpSuspendLambda(2, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    NoOpSuspendLambda noOpSuspendLambda = (NoOpSuspendLambda) create(scope, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    noOpSuspendLambda.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure result passed in is rethrown here; any other value completes the body without
    // suspending.
    CoroutineUtils.throwOnFailure(obj);
    return Unit.INSTANCE;
  }
}
