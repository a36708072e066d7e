/*
 * Coroutine body that removes one Google Maps marker from its map. create copies the marker into a
 * new instance, and invoke runs that instance once with Unit; the body has no suspension point and
 * finishes within that call.
 */
package app.flight.coroutines;

import com.google.android.gms.maps.model.Marker;

public final class MarkerRemovalCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Marker marker;

    public MarkerRemovalCoroutine(Marker marker, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.marker = marker;
    }

    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new MarkerRemovalCoroutine(marker, continuation);
    }

    public final Object invoke(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        return ((MarkerRemovalCoroutine) create(scope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // This runs only after throwOnFailure passes, so a failed resume value leaves the marker
        // on the map.
        marker.remove();
        return kotlin.Unit.INSTANCE;
    }
}
