package app.flight.coroutines;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.flightmap.AppUtilsKt;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import scopes.CoroutineScope;

/**
 * Hides the form layout of the bound advance form.
 */
public final class LayoutRefreshCoroutine extends lambdas.SuspendLambda implements functions.SuspendFunction2 {
    public final bindings.AdvanceFormBinding binding;

    public LayoutRefreshCoroutine(final bindings.AdvanceFormBinding binding, final Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new LayoutRefreshCoroutine(this.binding, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LayoutRefreshCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        outcome.CoroutineUtils.checkResult(o);
        // The initFlag read is kept only for its side effect of touching AppUtilsKt, so it stays
        // before hideView.
        final int initFlag = AppUtilsKt.initFlag;
        AppUtilsKt.hideView((ConstraintLayout) binding.formLayout);
        return core.Unit.INSTANCE;
    }
}
