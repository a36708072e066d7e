/*
 * Coroutine body that restores an advanced form to its starting state. It clicks the default radio
 * button and turns the option switch off. invoke builds a fresh instance and runs the body at once
 * without suspending. Since it touches views, it must be launched on the main thread.
 */
package app.flight.coroutines;

import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;

import databinding.AdvanceFormBinding;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;


public final class ResetSwitchesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdvanceFormBinding binding;

    public ResetSwitchesCoroutine(AdvanceFormBinding binding, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per start, bound to the same form binding.
        return new ResetSwitchesCoroutine(this.binding, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResetSwitchesCoroutine coroutine = (ResetSwitchesCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so running invokeSuspend directly completes the whole reset.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // performClick checks the radio button and fires its click listener, unlike setChecked.
        // The switch's change listener fires only if it was on.
        AdvanceFormBinding binding = this.binding;
        ((RadioButton) binding.defaultRadioButton).performClick();
        ((SwitchCompat) binding.optionSwitch).setChecked(false);
        return Unit.INSTANCE;
    }
}
