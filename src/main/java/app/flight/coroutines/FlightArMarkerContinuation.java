/*
 * Suspension state for FlightArActivity.addMarker; its public fields can hold the activity, marker
 * options, title, snippet and one more value between resumptions.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.FlightArActivity;
import com.google.android.gms.maps.model.MarkerOptions;

public final class FlightArMarkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int resultState;
    public FlightArActivity arActivity;
    public MarkerOptions pendingMarkerOptions;
    public String pendingTitle;
    public String pendingSnippet;
    public Object pendingValue;
    public Object result;
    public final FlightArActivity activity;

    public FlightArMarkerContinuation(FlightArActivity activity, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resume value and sets the top bit of resultState, then re-enters addMarker
        // with zero coordinates, null arguments and this object as its continuation.
        resultState |= Integer.MIN_VALUE;
        return FlightArActivity.addMarker(this.activity, 0.0D, 0.0D, null, null, null, this);
    }
}
