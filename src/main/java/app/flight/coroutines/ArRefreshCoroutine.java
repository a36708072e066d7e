package app.flight.coroutines;

import app.flightmap.AppUtilsKt;
import com.gardarel.flightdetector.ui.FlightArActivity;

/**
 * Coroutine that hides the loading overlay and then refreshes the AR view.
 */
public final class ArRefreshCoroutine extends Z7.i_2 implements h8.p_2 {

    public final FlightArActivity activity;

    public ArRefreshCoroutine(FlightArActivity activity, X7.c_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    public final X7.c_2 create(Object value, X7.c_2 continuation) {
        return new ArRefreshCoroutine(activity, continuation);
    }

    public final Object invoke(Object scopeArg, Object continuationArg) {
        t8.y_2 scope = (t8.y_2) scopeArg;
        X7.c_2 continuation = (X7.c_2) continuationArg;
        return ((ArRefreshCoroutine) create(scope, continuation)).invokeSuspend(S7.x_2.a);
    }

    public final Object invokeSuspend(Object result) {
        Y7.a suspended = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(result);
        FlightArActivity arActivity = activity;
        var binding = arActivity.getBinding();
        var loadingOv = binding.loadingOverlay;
        // The overlay is hidden first, so it is gone before the refresh starts drawing.
        AppUtilsKt.hideView(loadingOv);
        FlightArActivity.refreshAr(arActivity);
        return S7.x_2.a;
    }
}
