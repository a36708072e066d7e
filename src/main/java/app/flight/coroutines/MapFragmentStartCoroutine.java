package app.flight.coroutines;

import com.gardarel.flightdetector.ui.MapFragment;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import scopes.CoroutineScope;

/**
 * This runs once per launch. It only starts the fragment's update timer and never suspends.
 */
public final class MapFragmentStartCoroutine extends lambdas.SuspendLambda implements functions.SuspendFunction2 {
    public final MapFragment fragment;

    public MapFragmentStartCoroutine(final MapFragment fragment, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new MapFragmentStartCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((MapFragmentStartCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows a failure delivered in the resume value before any work is done.
        outcome.CoroutineUtils.checkResult(o);
        // Starting the timer is not guarded here. Launching this twice calls start on the same
        // timer twice.
        fragment.updateTimer.start();
        return core.Unit.INSTANCE;
    }
}
