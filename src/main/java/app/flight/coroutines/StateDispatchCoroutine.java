package app.flight.coroutines;

import dispatch.DispatchState;
import app.flightmap.AppConfig;

/**
 * Coroutine that runs the stage callback chosen by the state's stage value.
 */
public final class StateDispatchCoroutine extends Z7.i_2 implements h8.p_2 {

    public final DispatchState state;

    public StateDispatchCoroutine(DispatchState state, X7.c_2 cont) {
        super(2, cont);
        this.state = state;
    }

    public final X7.c_2 create(Object value, X7.c_2 cont) {
        return new StateDispatchCoroutine(state, cont);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((StateDispatchCoroutine) create((t8.y_2) scope, (X7.c_2) continuation)).invokeSuspend(S7.x_2.a);
    }

    public final Object invokeSuspend(Object cont) {
        Y7.a suspended = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(cont);
        // Only stages 0, 1 and 2 have callbacks; any other value does nothing and still returns
        // normally.
        switch (this.state.stage) {
            case 0: AppConfig.homeCallback.invoke(); break;
            case 1: AppConfig.runStage1.invoke(); break;
            case 2: AppConfig.itemsCallback.invoke(); break;
        }
        return S7.x_2.a;
    }
}
