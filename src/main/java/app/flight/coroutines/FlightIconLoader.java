/*
 * Coroutine body that picks the map icon for an aircraft type code. invokeSuspend tests the code
 * against the AircraftTypes sets in a fixed order and returns the first match's lazily held
 * BitmapDescriptor from the activity. Several families share one icon, and a code found in no set
 * falls back to a320Icon. create copies the key and activity into a new instance, and invoke runs
 * it once with Unit.
 */
package app.flight.coroutines;

import app.map.AircraftTypes;
import com.gardarel.flightdetector.ui.FlightArActivity;
import com.google.android.gms.maps.model.BitmapDescriptor;

public final class FlightIconLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The type code is matched as given by each set's contains, with no trimming or case change
     * here, so a variant spelling matches only if a set holds that exact value.
     */
    public final String iconKey;
    /**
     * Activity whose lazy icon fields supply every BitmapDescriptor this body returns.
     */
    public final FlightArActivity activity;

    public FlightIconLoader(String iconKey, FlightArActivity activity, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.iconKey = iconKey;
        this.activity = activity;
    }

    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation cont) {
        return new FlightIconLoader(iconKey, activity, cont);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((FlightIconLoader) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object cont) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(cont);
        String key = this.iconKey;
        FlightArActivity self = this.activity;
        // When a code sits in more than one set, the first set tested decides the icon; for
        // example, a code in both narrowBodyTypes and regionalJetTypes gets a320Icon, because
        // narrowBodyTypes is checked first.
        try {
            String typeCode;
            if (AircraftTypes.a320Types.contains(typeCode = key)) {
                return (BitmapDescriptor) self.a320Icon.getValue();
            } else if (AircraftTypes.helicopterTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.helicopterIcon.getValue();
            } else if (AircraftTypes.militaryJetTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.militaryJetIcon.getValue();
            } else if (AircraftTypes.gliderTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.gliderIcon.getValue();
            } else if (AircraftTypes.lightPistonTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.lightPistonIcon.getValue();
            } else if (AircraftTypes.lightTwinTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.lightPistonIcon.getValue();
            } else if (AircraftTypes.businessJetTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.businessJetIcon.getValue();
            } else if (AircraftTypes.turbopropTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.turbopropIcon.getValue();
            } else if (AircraftTypes.narrowBodyTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.a320Icon.getValue();
            } else if (AircraftTypes.regionalJetTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.regionalJetIcon.getValue();
            } else if (AircraftTypes.bae146Types.contains(typeCode)) {
                return (BitmapDescriptor) self.regionalJetIcon.getValue();
            } else if (AircraftTypes.b737Types.contains(typeCode)) {
                return (BitmapDescriptor) self.a320Icon.getValue();
            } else if (AircraftTypes.b757Types.contains(typeCode)) {
                return (BitmapDescriptor) self.a320Icon.getValue();
            } else if (AircraftTypes.widebodyTwinTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.widebodyTwinIcon.getValue();
            } else if (AircraftTypes.a300Types.contains(typeCode)) {
                return (BitmapDescriptor) self.widebodyTwinIcon.getValue();
            } else if (AircraftTypes.trijetTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.trijetIcon.getValue();
            } else if (AircraftTypes.quadJetWidebodyTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.widebodyTwinIcon.getValue();
            } else if (AircraftTypes.b777Types.contains(typeCode)) {
                return (BitmapDescriptor) self.widebodyTwinIcon.getValue();
            } else if (AircraftTypes.heavyCargoTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.heavyCargoIcon.getValue();
            } else if (AircraftTypes.a380Types.contains(typeCode)) {
                return (BitmapDescriptor) self.widebodyTwinIcon.getValue();
            } else if (AircraftTypes.a225Types.contains(typeCode)) {
                return (BitmapDescriptor) self.heavyCargoIcon.getValue();
            } else if (AircraftTypes.droneTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.droneIcon.getValue();
            } else if (AircraftTypes.satelliteTypes.contains(typeCode)) {
                return (BitmapDescriptor) self.satelliteIcon.getValue();
            } else {
                return (BitmapDescriptor) self.a320Icon.getValue();
            }
        } catch (Throwable error) {
            Object fallbackErr = K5.u0_2.l(error);
            Throwable fallbackIcon = S7.k.a(fallbackErr);
            if (fallbackIcon == null) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            return (BitmapDescriptor) self.a320Icon.getValue();
        }
    }
}
