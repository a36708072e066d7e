/*
 * Maps an aircraft type code to a Google Maps marker icon supplied by MainActivity. The when
 * checks the AircraftTypes groups from top to bottom, so a code found in several groups gets the
 * icon of the first group that contains it. Three literal codes select the drone, satellite and
 * ground-vehicle icons, and any other code gets the default icon. Any throwable from the lookup
 * returns defaultIcon instead.
 */
package app.flight.coroutines

import androidx.fragment.app.FragmentActivity
import app.map.AircraftTypes
import com.gardarel.flightdetector.activities.MainActivity
import com.google.android.gms.maps.model.BitmapDescriptor

/**
 * type is matched against the AircraftTypes sets. activity must be a non-null MainActivity,
 * because even the catch branch casts it.
 */
class MarkerIconLoader2(
    private val type: String,
    private val activity: FragmentActivity?
) {
    /**
     * The try covers the whole when, so an exception from any branch's icon value falls back to
     * defaultIcon.
     */
    fun load(): BitmapDescriptor = try {
        // a320Types is checked first and, like the else branch, uses defaultIcon(). For example, a
        // code listed in both a320Types and b737Types would get the default icon, not the 737
        // icon.
        when (type) {
            in AircraftTypes.a320Types -> (activity as MainActivity).defaultIcon()
            in AircraftTypes.helicopterTypes -> (activity as MainActivity).helicopterIcon.value
            in AircraftTypes.militaryJetTypes -> (activity as MainActivity).militaryJetIcon.value
            in AircraftTypes.gliderTypes -> (activity as MainActivity).gliderIcon.value
            in AircraftTypes.lightPistonTypes -> (activity as MainActivity).lightPistonIcon.value
            in AircraftTypes.lightTwinTypes -> (activity as MainActivity).lightTwinIcon.value
            in AircraftTypes.businessJetTypes -> (activity as MainActivity).businessJetIcon.value
            in AircraftTypes.turbopropTypes -> (activity as MainActivity).turbopropIcon.value
            in AircraftTypes.narrowBodyTypes -> (activity as MainActivity).narrowBodyIcon.value
            in AircraftTypes.regionalJetTypes -> (activity as MainActivity).regionalJetIcon.value
            in AircraftTypes.bae146Types -> (activity as MainActivity).bae146Icon.value
            in AircraftTypes.b737Types -> (activity as MainActivity).b737Icon.value
            in AircraftTypes.b757Types -> (activity as MainActivity).b757Icon.value
            in AircraftTypes.widebodyTwinTypes -> (activity as MainActivity).widebodyTwinIcon.value
            in AircraftTypes.a300Types -> (activity as MainActivity).a300Icon.value
            in AircraftTypes.trijetTypes -> (activity as MainActivity).trijetIcon.value
            in AircraftTypes.quadJetWidebodyTypes -> (activity as MainActivity).quadJetWidebodyIcon.value
            in AircraftTypes.b777Types -> (activity as MainActivity).b777Icon.value
            in AircraftTypes.heavyCargoTypes -> (activity as MainActivity).heavyCargoIcon.value
            in AircraftTypes.a380Types -> (activity as MainActivity).a380Icon.value
            in AircraftTypes.a225Types -> (activity as MainActivity).a225Icon.value
            "DRON" -> (activity as MainActivity).droneIcon.value
            "SAT" -> (activity as MainActivity).satelliteIcon.value
            "GRND" -> (activity as MainActivity).groundVehicleIcon.value
            else -> (activity as MainActivity).defaultIcon()
        }
    } catch (e: Throwable) {
        (activity as MainActivity).defaultIcon()
    }
}
