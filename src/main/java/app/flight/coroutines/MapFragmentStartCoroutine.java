/*
 * Coroutine body that starts the update timer of a MapFragment and returns Unit without
 * suspending. create carries the fragment into a new instance for each continuation, and invoke
 * builds and runs it in one step.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.MapFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MapFragmentStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((MapFragmentStartCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The timer is fetched when the body runs, and any exception from getUpdateTimer or start
        // leaves invokeSuspend and reaches the coroutine.
        fragment.getUpdateTimer().start();
        return Unit.INSTANCE;
    }
}
