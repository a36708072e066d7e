/*
 * Coroutine body that resets an AdvanceFormBinding form: it clicks the second radio button, as a
 * user tap would, and then turns the toggle switch off. create ignores its value argument and
 * copies the binding into a new instance, and invoke runs that instance once with Unit as the
 * resume value.
 */
package app.flight.coroutines;

import databinding.AdvanceFormBinding;
import android.widget.RadioButton;
import androidx.appcompat.widget.SwitchCompat;

public final class ClearSelectionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AdvanceFormBinding binding;

    public ClearSelectionCoroutine(AdvanceFormBinding binding, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ClearSelectionCoroutine(binding, continuation);
    }

    public final Object invoke(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        return ((ClearSelectionCoroutine) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        AdvanceFormBinding form = binding;
        RadioButton secondRadioClear = (RadioButton) form.secondRadio;
        // performClick goes through the view's click path, so any attached click listener fires
        // and the radio ends up checked.
        secondRadioClear.performClick();
        SwitchCompat toggleClear = (SwitchCompat) form.toggleSwitch;
        // Turning the switch off when it is already off changes nothing, and its change listener
        // fires only when the checked state actually changes.
        toggleClear.setChecked(false);
        return kotlin.Unit.INSTANCE;
    }
}
