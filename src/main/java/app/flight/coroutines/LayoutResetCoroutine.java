package app.flight.coroutines;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.flightmap.AppUtilsKt;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import scopes.CoroutineScope;

/**
 * Hides the root layout of the bound advance form.
 */
public final class LayoutResetCoroutine extends lambdas.SuspendLambda implements functions.SuspendFunction2 {
    public final bindings.AdvanceFormBinding binding;

    public LayoutResetCoroutine(final bindings.AdvanceFormBinding binding, final Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new LayoutResetCoroutine(this.binding, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LayoutResetCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        outcome.CoroutineUtils.checkResult(o);
        // The initFlag read is kept ahead of hideView, as in the other form coroutines.
        final int initFlag = AppUtilsKt.initFlag;
        AppUtilsKt.hideView((ConstraintLayout) binding.rootLayout);
        return core.Unit.INSTANCE;
    }
}
