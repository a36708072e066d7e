/*
 * Maps a marker type string to an icon held by MainActivity. It tests membership in AircraftTypes
 * sets in a fixed order, then checks three literal codes. An unmatched type, and any Throwable
 * raised while resolving, yields the activity's defaultIcon(). The activity passed in must be a
 * MainActivity for any icon to be returned.
 */
package app.flight.coroutines

import androidx.fragment.app.FragmentActivity
import app.map.AircraftTypes
import app.bitmap.MissingResultException
import com.gardarel.flightdetector.activities.MainActivity
import com.google.android.gms.maps.model.BitmapDescriptor

/** Resolves the marker bitmap for an aircraft type, falling back to the default icon on failure. */
class MarkerIconResolver(
    private val markerType: String,
    private val activity: FragmentActivity
) {
    suspend fun resolve(): BitmapDescriptor = try {
        (activity as MainActivity).let { main ->
            when {
                // The first set containing markerType wins, so a type listed in several sets gets
                // the earlier icon. A320 types share defaultIcon() with unmatched types.
                AircraftTypes.a320Types.contains(markerType) -> main.defaultIcon()
                AircraftTypes.helicopterTypes.contains(markerType) -> main.helicopterIcon.value
                AircraftTypes.militaryJetTypes.contains(markerType) -> main.militaryJetIcon.value
                AircraftTypes.gliderTypes.contains(markerType) -> main.gliderIcon.value
                AircraftTypes.lightPistonTypes.contains(markerType) -> main.lightPistonIcon.value
                AircraftTypes.lightTwinTypes.contains(markerType) -> main.lightTwinIcon.value
                AircraftTypes.businessJetTypes.contains(markerType) -> main.businessJetIcon.value
                AircraftTypes.turbopropTypes.contains(markerType) -> main.turbopropIcon.value
                AircraftTypes.narrowBodyTypes.contains(markerType) -> main.narrowBodyIcon.value
                AircraftTypes.regionalJetTypes.contains(markerType) -> main.regionalJetIcon.value
                AircraftTypes.bae146Types.contains(markerType) -> main.bae146Icon.value
                AircraftTypes.b737Types.contains(markerType) -> main.b737Icon.value
                AircraftTypes.b757Types.contains(markerType) -> main.b757Icon.value
                AircraftTypes.widebodyTwinTypes.contains(markerType) -> main.widebodyTwinIcon.value
                AircraftTypes.a300Types.contains(markerType) -> main.a300Icon.value
                AircraftTypes.trijetTypes.contains(markerType) -> main.trijetIcon.value
                AircraftTypes.quadJetWidebodyTypes.contains(markerType) -> main.quadJetWidebodyIcon.value
                AircraftTypes.b777Types.contains(markerType) -> main.b777Icon.value
                AircraftTypes.heavyCargoTypes.contains(markerType) -> main.heavyCargoIcon.value
                AircraftTypes.a380Types.contains(markerType) -> main.a380Icon.value
                AircraftTypes.a225Types.contains(markerType) -> main.a225Icon.value
                // These three codes are checked only after every set misses. Each is compared
                // exactly and case-sensitively, so "dron" falls through to the default icon.
                markerType == "DRON" -> main.droneIcon.value
                markerType == "SAT" -> main.satelliteIcon.value
                markerType == "GRND" -> main.groundIcon.value
                else -> main.defaultIcon()
            }
        }
    } catch (e: Throwable) {
        if (Result.failure<BitmapDescriptor>(e).exceptionOrNull() == null) {
            throw MissingResultException()
        }
        (activity as MainActivity).defaultIcon()
    }
}
