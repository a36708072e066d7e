/*
 * Coroutine body that replaces the fragment's routePoints list with the given routes and hands the
 * same routes to the marker adapter. create builds a fresh copy bound to a new completion, invoke
 * creates one and runs it at once, and invokeSuspend does all the work without suspending.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.MapFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MapRoutesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MapFragment mapFragment;

    public final List routeList;

    public MapRoutesCoroutine(@NotNull MapFragment MapFragment, @NotNull List routeList, @Nullable Continuation completion) {
        super(2, completion);
        this.mapFragment = MapFragment;
        this.routeList = routeList;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        return new MapRoutesCoroutine(this.mapFragment, this.routeList, completion);
    }

    @Nullable
    @Override
    public final Object invoke(@NotNull Object p1, @NotNull Object p2) {
        // invoke always returns Unit, which matches what invokeSuspend returns, since this body
        // never suspends.
        MapRoutesCoroutine coroutine = (MapRoutesCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so neither the list nor the
        // adapter is touched after an error.
        kotlin.ResultKt.throwOnFailure($result);
        MapFragment mapFragment = this.mapFragment;
        ((ArrayList) mapFragment.routePoints.getValue()).clear();
        // Clearing first makes routePoints an exact copy of routeList rather than a list that
        // grows with each call; routeList must not be that same list object, or the clear would
        // empty it before the copy.
        ArrayList routePoints = (ArrayList) mapFragment.routePoints.getValue();
        List routeList = this.routeList;
        routePoints.addAll(routeList);
        // The adapter receives routeList itself, while routePoints keeps its own copy of the
        // elements.
        mapFragment.getMarkerAdapter().setItems(routeList);
        return Unit.INSTANCE;
    }
}
