package app.flight.coroutines;

import com.google.android.gms.maps.model.Marker;

/**
 * Coroutine that removes one map marker; launch it on the main thread, since map objects belong to
 * that thread.
 */
public final class MarkerRemovalCoroutine extends Z7.i_2 implements h8.p_2 {

    public final Marker marker;

    public MarkerRemovalCoroutine(Marker marker, X7.c_2 continuation) {
        super(2, continuation);
        this.marker = marker;
    }

    public final X7.c_2 create(Object value, X7.c_2 continuation) {
        return new MarkerRemovalCoroutine(marker, continuation);
    }

    public final Object invoke(Object scopeArg, Object continuationArg) {
        t8.y_2 scope = (t8.y_2) scopeArg;
        X7.c_2 continuation = (X7.c_2) continuationArg;
        return ((MarkerRemovalCoroutine) create(scope, continuation)).invokeSuspend(S7.x_2.a);
    }

    public final Object invokeSuspend(Object result) {
        Y7.a suspended = Y7.a.COROUTINE_SUSPENDED;
        K5.u0_2.V(result);
        // Only this one marker is affected; other markers stay on the map.
        marker.remove();
        return S7.x_2.a;
    }
}
