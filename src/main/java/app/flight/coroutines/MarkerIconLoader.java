/*
 * Coroutine body that maps an aircraft type code to a map marker icon held by the main activity.
 * It tests the code against the type sets in a fixed order and returns the icon for the first set
 * that contains it. The three literal codes "DRON", "SAT" and "GRND" are checked after all the
 * sets, and a code that matches nothing gets the default icon. Every path casts the held activity
 * to MainActivity, so the body works only when given that activity.
 */
package app.flight.coroutines;

import androidx.fragment.app.FragmentActivity;

import app.bitmap.MissingResultException;
import app.map.AircraftTypes;
import app.result.ResultChecks;
import app.util.CoroutineUtils;
import com.gardarel.flightdetector.activities.MainActivity;
import com.google.android.gms.maps.model.BitmapDescriptor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MarkerIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Type code to match. A null code always ends in the catch block, because the final equals calls
   * dereference it.
   */
  public final String markerType;
  public final FragmentActivity activity;

  public MarkerIconLoader(String str, FragmentActivity fragmentActivity,
      Continuation continuation) {
    super(2, continuation);
    this.markerType = str;
    this.activity = fragmentActivity;
  }

  @Override
  public final Continuation create(Object obj,
      Continuation<?> continuation) {
    return new MarkerIconLoader(this.markerType, this.activity,
        continuation);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((MarkerIconLoader) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object createFailure = obj;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    CoroutineUtils.throwOnFailure(createFailure);
    FragmentActivity fragmentActivity = this.activity;
    try {
      String str = this.markerType;
      // The earliest matching test wins when a code is in more than one set. An A320-family code
      // therefore gets defaultIcon() rather than one of the held icon values.
      if (AircraftTypes.a320Types.contains(str)) {
        return ((MainActivity) fragmentActivity).defaultIcon();
      }
      if (AircraftTypes.helicopterTypes.contains(str)) {
        // Each held icon is read through getValue() and cast to BitmapDescriptor; a value of
        // another type would throw ClassCastException into the catch block.
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).helicopterIcon.getValue();
      }
      if (AircraftTypes.militaryJetTypes.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).militaryJetIcon.getValue();
      }
      if (AircraftTypes.gliderTypes.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).gliderIcon.getValue();
      }
      if (AircraftTypes.lightPistonTypes.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).lightPistonIcon.getValue();
      }
      if (AircraftTypes.lightTwinTypes.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).lightTwinIcon.getValue();
      }
      if (AircraftTypes.businessJetTypes.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).businessJetIcon.getValue();
      }
      if (AircraftTypes.turbopropTypes.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).turbopropIcon.getValue();
      }
      if (AircraftTypes.narrowBodyTypes.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).narrowBodyIcon.getValue();
      }
      if (AircraftTypes.regionalJetTypes.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).regionalJetIcon.getValue();
      }
      if (AircraftTypes.bae146Types.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).bae146Icon.getValue();
      }
      if (AircraftTypes.b737Types.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).b737Icon.getValue();
      }
      if (AircraftTypes.b757Types.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).b757Icon.getValue();
      }
      if (AircraftTypes.widebodyTwinTypes.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).widebodyTwinIcon.getValue();
      }
      if (AircraftTypes.a300Types.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).a300Icon.getValue();
      }
      if (AircraftTypes.trijetTypes.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).trijetIcon.getValue();
      }
      if (AircraftTypes.quadJetWidebodyTypes.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).quadJetWidebodyIcon.getValue();
      }
      if (AircraftTypes.b777Types.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).b777Icon.getValue();
      }
      if (AircraftTypes.heavyCargoTypes.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).heavyCargoIcon.getValue();
      }
      if (AircraftTypes.a380Types.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).a380Icon.getValue();
      }
      if (AircraftTypes.a225Types.contains(str)) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).a225Icon.getValue();
      }
      // Literal codes are compared only after every set test misses. For example, "SAT" gets the
      // satellite icon unless some set also contains "SAT".
      if (str.equals("DRON")) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).droneIcon.getValue();
      }
      if (str.equals("SAT")) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).satelliteIcon.getValue();
      }
      if (str.equals("GRND")) {
        return (BitmapDescriptor) ((MainActivity) fragmentActivity).groundIcon.getValue();
      }
      // Codes matching no set and none of the three literals fall back to the default icon.
      return ((MainActivity) fragmentActivity).defaultIcon();
    } catch (Throwable th) {
      // The throwable is wrapped as a failure result so that the check below can read it back.
      createFailure = CoroutineUtils.createFailure(th);
      if (ResultChecks.exceptionOrNull(createFailure) == null) {
        // Reached only when the wrapped result reports no exception; the coroutine then fails
        // instead of returning an icon.
        throw new MissingResultException();
      }
      // Any failure in the lookups above ends here with the default icon, so the caller gets a
      // marker icon unless defaultIcon itself throws.
      return ((MainActivity) fragmentActivity).defaultIcon();
    }
  }
}
