/*
 * Coroutine body that clicks the first radio button of an AdvanceFormBinding form, so the button's
 * click handling runs just as it would for a tap. create copies the binding into a fresh instance,
 * and invoke runs that instance once with Unit as the resume value.
 */
package app.flight.coroutines;

import databinding.AdvanceFormBinding;
import android.widget.RadioButton;

public final class RadioClickCoroutine2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AdvanceFormBinding binding;

    public RadioClickCoroutine2(AdvanceFormBinding binding, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new RadioClickCoroutine2(binding, continuation);
    }

    public final Object invoke(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        return ((RadioClickCoroutine2) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any click happens.
        kotlin.ResultKt.throwOnFailure(result);
        AdvanceFormBinding form = binding;
        RadioButton radio1 = (RadioButton) form.firstRadio;
        // Clicking a radio that is already checked leaves it checked, and the click still reaches
        // any attached OnClickListener.
        radio1.performClick();
        return kotlin.Unit.INSTANCE;
    }
}
