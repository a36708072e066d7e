/*
 * Coroutine body that clicks the primary radio button of an AdvanceFormBinding from code and
 * finishes in one step. Each create gives a new instance carrying the same binding.
 */
package app.flight.coroutines;

import android.widget.RadioButton;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class RadioClickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final databinding.AdvanceFormBinding binding;

    public RadioClickCoroutine(final databinding.AdvanceFormBinding binding, final Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new RadioClickCoroutine(this.binding, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((RadioClickCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // After a failed result is rethrown, performClick runs the click listener and leaves the
        // RadioButton checked; clicking one that is already checked does not uncheck it.
        kotlin.ResultKt.throwOnFailure(o);
        ((RadioButton) binding.primaryRadio).performClick();
        return kotlin.Unit.INSTANCE;
    }
}
