package app.flight.coroutines;

import databinding.AdvanceFormBinding;
import android.widget.RadioButton;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Coroutine that resets the advance form: selects the second radio and turns the toggle off.
 */
public final class ClearSelectionCoroutine extends Z7.i_2 implements h8.p_2 {

    public final AdvanceFormBinding binding;

    public ClearSelectionCoroutine(AdvanceFormBinding binding, X7.c_2 continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    public final X7.c_2 create(Object value, X7.c_2 continuation) {
        return new ClearSelectionCoroutine(binding, continuation);
    }

    public final Object invoke(Object scopeArg, Object continuationArg) {
        t8.y_2 scope = (t8.y_2) scopeArg;
        X7.c_2 continuation = (X7.c_2) continuationArg;
        return ((ClearSelectionCoroutine) create(scope, continuation)).invokeSuspend(S7.x_2.a);
    }

    public final Object invokeSuspend(Object result) {
        Y7.a suspended = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(result);
        AdvanceFormBinding form = binding;
        RadioButton secondRadioClear = (RadioButton) form.secondRadio;
        // performClick runs the radio's click listeners as a user tap would, not just setChecked.
        secondRadioClear.performClick();
        SwitchCompat toggleClear = (SwitchCompat) form.toggleSwitch;
        // setChecked(false) fires the change listener only if the switch was on.
        toggleClear.setChecked(false);
        return S7.x_2.a;
    }
}
