/*
 * Continuation object for MapFragment.refreshFlightDetail: invokeSuspend stores the value the
 * coroutine was resumed with and calls refreshFlightDetail again, passing this object so the
 * suspended call picks up where it stopped.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.MapFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapRoutesContinuation extends ContinuationImpl {
    public MapFragment mapFragment;
    public Object result;
    public int label;
    public final MapFragment mapFragmentRef;

    public MapRoutesContinuation(@NotNull MapFragment MapFragment, @Nullable ContinuationImpl $completion) {
        super($completion);
        this.mapFragmentRef = MapFragment;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        // Kept on the object so the re-entered call can read what it was resumed with.
        this.result = $result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return MapFragment.refreshFlightDetail(this.mapFragmentRef, this);
    }
}
