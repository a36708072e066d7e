/*
 * Coroutine body that hands the root layout of an AdvanceFormBinding to hideView and completes
 * without suspending. Each create gives a new instance that holds the same binding, and invoke
 * builds and runs that instance in one call.
 */
package app.flight.coroutines;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.flightmap.AppUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class LayoutResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final databinding.AdvanceFormBinding binding;

    public LayoutResetCoroutine(final databinding.AdvanceFormBinding binding, final Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new LayoutResetCoroutine(this.binding, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LayoutResetCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure; on a normal start the argument is Unit
        // and this does nothing.
        kotlin.ResultKt.throwOnFailure(o);
        final int initFlag = AppUtilsKt.initFlag;
        // The cast requires rootLayout to be a ConstraintLayout.
        AppUtilsKt.hideView((ConstraintLayout) binding.rootLayout);
        return kotlin.Unit.INSTANCE;
    }
}
