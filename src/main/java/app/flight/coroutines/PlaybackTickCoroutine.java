package app.flight.coroutines;

import app.flightmap.AppConfig;
import com.gardarel.flightdetector.models.flight.FlightDetail;
import com.gardarel.flightdetector.ui.PlaybackFragment;
import com.google.android.gms.maps.GoogleMap;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import scopes.CoroutineScope;

import java.util.Calendar;

/**
 * One playback tick. While loading, it retries the load for the current flight. Otherwise it
 * advances the playback clock and restarts tracking.
 */
public final class PlaybackTickCoroutine extends lambdas.SuspendLambda implements functions.SuspendFunction2 {
    public final PlaybackFragment fragment;

    public PlaybackTickCoroutine(final PlaybackFragment fragment, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new PlaybackTickCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((PlaybackTickCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        outcome.CoroutineUtils.checkResult(o);
        if (fragment.isLoading) {
            final FlightDetail currentFlight = AppConfig.currentFlight;
            // Loading is skipped when no flight is selected or a refresh is already in flight, so
            // ticks do not stack requests.
            if (currentFlight != null && !fragment.isRefreshing) {
                PlaybackFragment.launchLoad(fragment, String.valueOf(currentFlight.getFid()));
            }
        } else if (!fragment.panelShown) {
            final GoogleMap map = fragment.map;
            if (map != null && map.getCameraPosition() != null) {
                final Calendar calendar = fragment.getCalendar();
                // The step is defaultSelection times 10 000 ms. For example, a selection of 3
                // moves the clock forward 30 s per tick.
                calendar.setTimeInMillis(calendar.getTimeInMillis() + PlaybackFragment.defaultSelection * 10000);
                PlaybackFragment.restartTracking$default(fragment, false, true, true, 1);
            }
        }
        return core.Unit.INSTANCE;
    }
}
