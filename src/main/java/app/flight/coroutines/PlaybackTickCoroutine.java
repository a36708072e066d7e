/*
 * Coroutine body run on a playback tick that picks one of two actions from PlaybackFragment flags.
 * While isLoading is set, it starts playback for the flight in AppConfig.flightDetail unless a
 * refresh is in progress. Otherwise, when no panel is shown and the map has a camera position, it
 * moves the fragment's calendar forward and restarts tracking.
 */
package app.flight.coroutines;

import app.flightmap.AppConfig;
import com.gardarel.flightdetector.models.flight.FlightDetail;
import com.gardarel.flightdetector.ui.PlaybackFragment;
import com.google.android.gms.maps.GoogleMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import java.util.Calendar;

public final class PlaybackTickCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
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
        return ((PlaybackTickCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        if (fragment.isLoading) {
            final FlightDetail currentFlight = AppConfig.flightDetail;
            // A missing flight detail or a refresh in progress makes this tick do nothing.
            if (currentFlight != null && !fragment.isRefreshing) {
                fragment.startPlayback(String.valueOf(currentFlight.getFid()));
            }
        } else if (!fragment.panelShown) {
            final GoogleMap map = fragment.map;
            if (map != null && map.getCameraPosition() != null) {
                final Calendar calendar = fragment.getCalendar();
                // Advances by defaultSelection times 10000 ms; for example, a defaultSelection of
                // 3 moves the calendar 30 seconds. The calendar is changed in place before
                // restartTracking runs.
                calendar.setTimeInMillis(calendar.getTimeInMillis() + PlaybackFragment.defaultSelection * 10000);
                fragment.restartTracking(false, true, true);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
