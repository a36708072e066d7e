package app.flight.coroutines;

import app.flightmap.AppConfig;
import com.gardarel.flightdetector.models.flight.FlightDetail;
import com.gardarel.flightdetector.models.simpleFlightModel.SimpleFlight;
import com.gardarel.flightdetector.ui.ViewRouteFragment;

/**
 * Coroutine body that starts the route load for the fragment once, unless data is already loaded
 * or a load job is still active.
 */
public final class ViewRouteFetcher extends Z7.i_2 implements h8.p_2 {

    public final ViewRouteFragment fragment;

    public ViewRouteFetcher(ViewRouteFragment fragment, X7.c_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    public final X7.c_2 create(Object value, X7.c_2 continuation) {
        return new ViewRouteFetcher(fragment, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((ViewRouteFetcher) create((t8.y_2) scope, (X7.c_2) continuation)).invokeSuspend(S7.x_2.a);
    }

    public final Object invokeSuspend(Object result) {
        Y7.a suspended = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(result);
        ViewRouteFragment viewRouteFg = fragment;
        // Nothing is fetched once the fragment reports its data loaded, so repeated launches are
        // harmless.
        if (!viewRouteFg.isDataLoaded) {
            String fetchedFid;
            FlightDetail loadedFlight = AppConfig.selectedFlight;

            // The id comes from the first non-null source in order: selected flight, fallback
            // flight, fallback simple flight; if all are null it is the empty string.
            if (loadedFlight != null) {
                fetchedFid = String.valueOf(loadedFlight.getFid());
            } else {
                loadedFlight = AppConfig.fallbackFlight;
                if (loadedFlight != null) {
                    fetchedFid = String.valueOf(loadedFlight.getFid());
                } else {
                    SimpleFlight loadedData = AppConfig.fallbackSimpleFlight;
                    fetchedFid = loadedData != null ? String.valueOf(loadedData.getFid()) : "";
                }
            }

            t8.j0_2 existingJob = viewRouteFg.updateJob;
            // An active job is left running so two loads never overlap; a finished or absent job
            // is replaced.
            if (existingJob != null && existingJob.isActive()) {
                // already loading
            } else {
                androidx.lifecycle.v_2 lifecycleOwnerAR = androidx.lifecycle.f0_2.e(viewRouteFg);
                // The job is tied to the fragment's lifecycle scope, so it ends with that
                // lifecycle.
                viewRouteFg.updateJob = t8.A_2.s(lifecycleOwnerAR, A8.d_2.c,
                        new ViewRouteLoader(viewRouteFg, fetchedFid, null), 2);
            }
        }
        return S7.x_2.a;
    }
}
