/*
 * Coroutine body that starts loading a route for a ViewRouteFragment unless the fragment's data is
 * already loaded. It takes a flight id from the first non-null of AppConfig.flightDetail,
 * cachedFlightDetail and simpleFlightModel. It then launches ViewRouteLoaderKt.loadViewRoute on
 * the IO dispatcher in the fragment's lifecycle scope, and stores the job in updateJob so that a
 * second call while that job is active launches nothing.
 */
package app.flight.coroutines;

import app.flightmap.AppConfig;
import com.gardarel.flightdetector.models.flight.FlightDetail;
import com.gardarel.flightdetector.models.simpleFlightModel.SimpleFlight;
import com.gardarel.flightdetector.ui.ViewRouteFragment;

public final class ViewRouteFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ViewRouteFragment fragment;

    public ViewRouteFetcher(ViewRouteFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ViewRouteFetcher(fragment, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((ViewRouteFetcher) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ViewRouteFragment viewRouteFg = fragment;
        // When isDataLoaded is true, the whole body does nothing and returns Unit.
        if (!viewRouteFg.isDataLoaded) {
            String fetchedFid;
            FlightDetail loadedFlight = AppConfig.flightDetail;

            if (loadedFlight != null) {
                fetchedFid = String.valueOf(loadedFlight.getFid());
            } else {
                loadedFlight = AppConfig.cachedFlightDetail;
                if (loadedFlight != null) {
                    fetchedFid = String.valueOf(loadedFlight.getFid());
                } else {
                    SimpleFlight loadedData = AppConfig.simpleFlightModel;
                    // With none of the three sources set, the id is the empty string, and the load
                    // is still launched with it.
                    fetchedFid = loadedData != null ? String.valueOf(loadedData.getFid()) : "";
                }
            }

            kotlinx.coroutines.Job existingJob = viewRouteFg.updateJob;
            // An active earlier job is left to finish; a finished or cancelled one is replaced by
            // a new launch.
            if (existingJob != null && existingJob.isActive()) {
                // already loading
            } else {
                // The lifecycle scope cancels the launched load when the fragment's lifecycle is
                // destroyed.
                androidx.lifecycle.LifecycleCoroutineScope lifecycleOwnerAR = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(viewRouteFg);
                // The id is copied into a final local because the lambda below captures it.
                final String loadFid = fetchedFid;
                viewRouteFg.updateJob = kotlinx.coroutines.BuildersKt.launch(lifecycleOwnerAR, kotlinx.coroutines.Dispatchers.getIO(),
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, completion) -> ViewRouteLoaderKt.loadViewRoute(viewRouteFg, loadFid, completion));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
