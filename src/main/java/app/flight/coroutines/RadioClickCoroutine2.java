package app.flight.coroutines;

import databinding.AdvanceFormBinding;
import android.widget.RadioButton;

/**
 * Coroutine that selects the first radio of the advance form.
 */
public final class RadioClickCoroutine2 extends Z7.i_2 implements h8.p_2 {

    public final AdvanceFormBinding binding;

    public RadioClickCoroutine2(AdvanceFormBinding binding, X7.c_2 continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    public final X7.c_2 create(Object value, X7.c_2 continuation) {
        return new RadioClickCoroutine2(binding, continuation);
    }

    public final Object invoke(Object scopeArg, Object continuationArg) {
        t8.y_2 scope = (t8.y_2) scopeArg;
        X7.c_2 continuation = (X7.c_2) continuationArg;
        return ((RadioClickCoroutine2) create(scope, continuation)).invokeSuspend(S7.x_2.a);
    }

    public final Object invokeSuspend(Object result) {
        Y7.a suspended = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(result);
        AdvanceFormBinding form = binding;
        RadioButton radio1 = (RadioButton) form.firstRadio;
        // performClick fires the radio's click listeners, so form logic reacts as if the user
        // tapped it.
        radio1.performClick();
        return S7.x_2.a;
    }
}
