/*
 * Holds the resume state for MapFragment.addPlaneMarker. The fields are the saved locals (owner,
 * coordinates, departure, flight id, title, snippet and marker options), the last result and the
 * label. On resume, it stores the incoming value, sets the sign bit of labelState, and calls
 * addPlaneMarker again with zero and null arguments, passing itself as the continuation.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.MapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class MapFragmentUpdateContinuation extends AdapterBase {
        public MapFragment owner;
        public Object spilledValue;
        public String departure;
        public String flightId;
        public double latitude;
        public double longitude;
        public String title;
        public String snippet;
        public MarkerOptions marker;
        public Object result;
        public int labelState;
        public final MapFragment mapFragment;

        public MapFragmentUpdateContinuation(MapFragment mapFragment, AdapterBase completion) {
            super(completion);
            this.mapFragment = mapFragment;
        }

        @Override
        public final Object invokeSuspend(Object value) {
            // The value is stored before re-entry because the call below passes no result argument
            // of its own.
            this.result = value;
            // the sign bit marks this continuation as being resumed
            this.labelState |= 0x80000000;
            // Whatever addPlaneMarker returns is passed straight back to the caller that resumed
            // this continuation.
            return MapFragment.addPlaneMarker(this.mapFragment, 0.0, 0.0, null, null, null, null, null, 0.0, 0.0, this);
        }
    }
