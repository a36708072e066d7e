/*
 * Coroutine body that, given an AR flight activity, hides that activity's loading overlay and then
 * asks the activity to refresh its AR view. invoke builds a fresh copy through create and runs
 * invokeSuspend once with Unit; the body has no suspension point, so it finishes in that single
 * call and returns Unit.
 */
package app.flight.coroutines;

import app.flightmap.AppUtilsKt;
import com.gardarel.flightdetector.ui.FlightArActivity;

public final class ArRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final FlightArActivity activity;

    public ArRefreshCoroutine(FlightArActivity activity, kotlin.coroutines.Continuation continuation) {
        // The 2 is the arity of this Function2 lambda, which takes a scope and a continuation.
        super(2, continuation);
        this.activity = activity;
    }

    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ArRefreshCoroutine(activity, continuation);
    }

    public final Object invoke(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        return ((ArRefreshCoroutine) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so neither UI step runs after an error.
        kotlin.ResultKt.throwOnFailure(result);
        FlightArActivity arActivity = activity;
        var binding = arActivity.getBinding();
        var loadingOv = binding.loadingOverlay;
        AppUtilsKt.hideView(loadingOv);
        FlightArActivity.refreshAr(arActivity);
        return kotlin.Unit.INSTANCE;
    }
}
