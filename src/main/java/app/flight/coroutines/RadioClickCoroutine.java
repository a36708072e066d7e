package app.flight.coroutines;

import android.widget.RadioButton;

import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import scopes.CoroutineScope;

/**
 * Simulates a tap on the primary radio button, so its click listeners and checked state run as if
 * the user had tapped it.
 */
public final class RadioClickCoroutine extends lambdas.SuspendLambda implements functions.SuspendFunction2 {
    public final bindings.AdvanceFormBinding binding;

    public RadioClickCoroutine(final bindings.AdvanceFormBinding binding, final Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new RadioClickCoroutine(this.binding, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((RadioClickCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        outcome.CoroutineUtils.checkResult(o);
        ((RadioButton) binding.primaryRadio).performClick();
        return core.Unit.INSTANCE;
    }
}
