/*
 * Continuation object for MapFragment.addVisibleAircraft: when the coroutine is resumed,
 * invokeSuspend saves the incoming result and calls addVisibleAircraft again with this object, so
 * the suspended call carries on.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.MapFragment;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapIteratorCoroutine extends ContinuationImpl {
    public Object result;
    public int label;
    public MapFragment mapFragment;
    public Iterator iterator;
    public final MapFragment mapFragmentRef;

    public MapIteratorCoroutine(@NotNull MapFragment MapFragment, @Nullable ContinuationImpl $completion) {
        super($completion);
        mapFragmentRef = MapFragment;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        // Kept on the object so the re-entered call can read the value it was resumed with.
        this.result = $result;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return MapFragment.addVisibleAircraft(this.mapFragmentRef, this);
    }
}
