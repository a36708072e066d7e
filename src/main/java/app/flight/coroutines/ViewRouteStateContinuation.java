/*
 * Continuation object for a suspending addPlaneMarker call on a ViewRouteFragment: it holds saved
 * locals, the resume result and a label, and on resumption passes itself back into addPlaneMarker.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.ViewRouteFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public final class ViewRouteStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public ViewRouteFragment savedFragment;
    public MarkerOptions savedMarkerOptions;
    public String savedFirstString;
    public String savedSecondString;
    public String savedThirdString;
    public double savedFirstDouble;
    public double savedSecondDouble;
    public double savedThirdDouble;
    public Object result;
    /**
     * Resume point of the call; invokeSuspend sets its sign bit before re-entering.
     */
    public int label;
    public final ViewRouteFragment routeFragment;

    public ViewRouteStateContinuation(ViewRouteFragment viewRouteFragment, kotlin.coroutines.jvm.internal.ContinuationImpl completion)
    {
        super(completion);
        this.routeFragment = viewRouteFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        this.result = obj;
        // Only the sign bit is set, e.g. label 1 becomes 0x80000001 with its low bits unchanged.
        this.label |= Integer.MIN_VALUE;
        ArrayList arrayList = ViewRouteFragment.flightPath;
        // Every value argument is zero or null here; this continuation goes as the last argument.
        return routeFragment.addPlaneMarker(
                0.0d, 0.0d, null, null, null, 0.0d, this);
    }


}
