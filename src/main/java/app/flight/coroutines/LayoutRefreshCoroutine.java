/*
 * Coroutine body that passes the form layout of an AdvanceFormBinding to hideView and finishes in
 * one step without suspending. create copies the captured binding into a new instance bound to the
 * given continuation, and invoke builds that copy and runs its body at once, returning Unit.
 */
package app.flight.coroutines;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.flightmap.AppUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class LayoutRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final databinding.AdvanceFormBinding binding;

    public LayoutRefreshCoroutine(final databinding.AdvanceFormBinding binding, final Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new LayoutRefreshCoroutine(this.binding, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a CoroutineScope, or the cast throws ClassCastException
        // before the body runs.
        return ((LayoutRefreshCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        final int initFlag = AppUtilsKt.initFlag;
        // The cast requires formLayout to be a ConstraintLayout.
        AppUtilsKt.hideView((ConstraintLayout) binding.formLayout);
        return kotlin.Unit.INSTANCE;
    }
}
