/*
 * Coroutine body that launches a second job on the fragment's lifecycle scope, and that job calls
 * the flight detail update job. The outer body does no suspending work of its own and returns the
 * launched Job, so the update is cancelled when the fragment's lifecycle scope is.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.FlightDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlightDetailLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
  public final FlightDetailFragment fragment;

  public FlightDetailLaunchTask(FlightDetailFragment flightDetailFragment,
      Continuation continuation) {
    super(2, continuation);
    this.fragment = flightDetailFragment;
  }

  @Override
  public final Continuation create(Object obj,
      Continuation continuation) {
    // Each call copies the fragment into a fresh instance, so every run gets its own continuation.
    return new FlightDetailLaunchTask(this.fragment, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    // Builds a new instance and runs its body at once, resuming it with Unit.
    return ((FlightDetailLaunchTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failure result.
    kotlin.ResultKt.throwOnFailure(obj);
    FlightDetailFragment fragment = this.fragment;
    androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
    // The update job runs on the main dispatcher, where it touches the chart views.
    return kotlinx.coroutines.BuildersKt.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(),
        kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> {
          FlightDetailUpdateJobKt.flightDetailUpdateJob(fragment);
          return Unit.INSTANCE;
        });
  }
}
