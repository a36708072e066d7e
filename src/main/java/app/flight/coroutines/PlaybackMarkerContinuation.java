/*
 * Holds the resume state for PlaybackFragment.addPlaneMarker. The fields are the saved locals
 * (owner, title, snippet, marker options and latitude), the last result and the label. On resume,
 * it stores the incoming value, sets the sign bit of labelState, and calls addPlaneMarker again
 * with zero and null arguments, passing itself as the continuation.
 */
package app.flight.coroutines;

import com.gardarel.flightdetector.ui.PlaybackFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

    public final class PlaybackMarkerContinuation extends ContinuationImpl {
        public PlaybackFragment owner;
        public Object spilledValue;
        public String title;
        public String snippet;
        public MarkerOptions marker;
        public double latitude;
        public Object result;
        public int labelState;
        public final PlaybackFragment playbackFragment;

        public PlaybackMarkerContinuation(PlaybackFragment playbackFragment, Continuation completion) {
            super(completion);
            this.playbackFragment = playbackFragment;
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
            return PlaybackFragment.addPlaneMarker(this.playbackFragment, 0.0, 0.0, null, null, null, 0.0, this);
        }
    }
