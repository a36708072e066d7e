package app.flight.coroutines;

import app.coroutinecore.AppDispatchers;
import app.coroutinecore.CoroutineBuilders;
import app.dispatch.DispatcherHolder;
import app.scheduling.SchedulerDispatcher;
import app.util.CoroutineUtils;
import com.gardarel.flightdetector.ui.FlightDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launches the flight detail update job in the fragment's lifecycle scope, so it is cancelled with
 * that lifecycle.
 */
public final class FlightDetailLaunchTask extends SuspendLambda implements Function2 {
  public final FlightDetailFragment fragment;

  public FlightDetailLaunchTask(FlightDetailFragment flightDetailFragment,
      Continuation continuation) {
    super(2, continuation);
    this.fragment = flightDetailFragment;
  }

  @Override
  public final Continuation<Unit> create(Object obj,
      Continuation<?> continuation) {
    return new FlightDetailLaunchTask(this.fragment, continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((FlightDetailLaunchTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    CoroutineUtils.throwOnFailure(obj);
    FlightDetailFragment fragment = this.fragment;
    // The scope comes from the fragment's lifecycle, so the job stops when the fragment is
    // destroyed.
    androidx.lifecycle.v_2 lifecycleScope = androidx.lifecycle.f0_2.e(fragment);
    SchedulerDispatcher defaultDispatcher = AppDispatchers.defaultDispatcher;
    // The defaultDispatcher read above is not used. The job runs on DispatcherHolder.dispatcher,
    // and the final argument is passed to launch as given.
    return CoroutineBuilders.launch(lifecycleScope, DispatcherHolder.dispatcher, new FlightDetailUpdateJob(fragment, null), 2);
  }
}
