/*
 * Picks the map marker icon for an aircraft type code. It tests the code against the AircraftTypes
 * sets in a fixed order and returns the matching icon member of MainActivity. Codes that match no
 * set, and codes in a320Types, get defaultIcon(). The cast, the set checks and the icon reads all
 * run inside runCatching. If any of them throws, the result is defaultIcon() as well.
 */
package app.flight.coroutines

import androidx.fragment.app.FragmentActivity
import app.map.AircraftTypes.a225Types
import app.map.AircraftTypes.a300Types
import app.map.AircraftTypes.a320Types
import app.map.AircraftTypes.a380Types
import app.map.AircraftTypes.b737Types
import app.map.AircraftTypes.b757Types
import app.map.AircraftTypes.b777Types
import app.map.AircraftTypes.bae146Types
import app.map.AircraftTypes.businessJetTypes
import app.map.AircraftTypes.gliderTypes
import app.map.AircraftTypes.heavyCargoTypes
import app.map.AircraftTypes.helicopterTypes
import app.map.AircraftTypes.lightPistonTypes
import app.map.AircraftTypes.lightTwinTypes
import app.map.AircraftTypes.militaryJetTypes
import app.map.AircraftTypes.narrowBodyTypes
import app.map.AircraftTypes.quadJetWidebodyTypes
import app.map.AircraftTypes.regionalJetTypes
import app.map.AircraftTypes.trijetTypes
import app.map.AircraftTypes.turbopropTypes
import app.map.AircraftTypes.widebodyTwinTypes
import com.gardarel.flightdetector.activities.MainActivity
import com.google.android.gms.maps.model.BitmapDescriptor

class MarkerIconLoader3(
    private val markerKey: String,
    private val activity: FragmentActivity,
) {
    /**
     * The result comes from the first branch whose test passes, so only one icon is read per call.
     */
    suspend fun load(): BitmapDescriptor =
        runCatching {
            // Order decides overlaps: a code that is in both narrowBodyTypes and b737Types gets
            // narrowBodyIcon, because narrowBodyTypes is tested first.
            when {
                // a320Types gives the same defaultIcon() as an unknown code, not a separate icon
                // member.
                markerKey in a320Types ->              (activity as MainActivity).defaultIcon()
                // Every branch casts activity to MainActivity again, so any other activity type
                // throws here and goes to the getOrElse branch.
                markerKey in helicopterTypes ->           (activity as MainActivity).helicopterIcon.value
                markerKey in militaryJetTypes ->          (activity as MainActivity).militaryJetIcon.value
                markerKey in gliderTypes ->               (activity as MainActivity).gliderIcon.value
                markerKey in lightPistonTypes ->          (activity as MainActivity).lightPistonIcon.value
                markerKey in lightTwinTypes ->            (activity as MainActivity).lightTwinIcon.value
                markerKey in businessJetTypes ->          (activity as MainActivity).businessJetIcon.value
                markerKey in turbopropTypes ->            (activity as MainActivity).turbopropIcon.value
                markerKey in narrowBodyTypes ->           (activity as MainActivity).narrowBodyIcon.value
                markerKey in regionalJetTypes ->          (activity as MainActivity).regionalJetIcon.value
                markerKey in bae146Types ->               (activity as MainActivity).bae146Icon.value
                markerKey in b737Types ->                 (activity as MainActivity).b737Icon.value
                markerKey in b757Types ->                 (activity as MainActivity).b757Icon.value
                markerKey in widebodyTwinTypes ->         (activity as MainActivity).widebodyTwinIcon.value
                markerKey in a300Types ->                 (activity as MainActivity).a300Icon.value
                markerKey in trijetTypes ->               (activity as MainActivity).trijetIcon.value
                markerKey in quadJetWidebodyTypes ->      (activity as MainActivity).quadJetWidebodyIcon.value
                markerKey in b777Types ->                 (activity as MainActivity).b777Icon.value
                markerKey in heavyCargoTypes ->           (activity as MainActivity).heavyCargoIcon.value
                markerKey in a380Types ->                 (activity as MainActivity).a380Icon.value
                markerKey in a225Types ->                 (activity as MainActivity).a225Icon.value
                // The last three tests compare the exact string, not set membership, so case
                // matters: "dron" or "Sat" falls through to defaultIcon().
                markerKey == "DRON" ->                    (activity as MainActivity).droneIcon.value
                markerKey == "SAT" ->                     (activity as MainActivity).satelliteIcon.value
                // Codes that pass none of the tests above reach the else branch.
                markerKey == "GRND" ->                    (activity as MainActivity).groundIcon.value
                else ->                                   (activity as MainActivity).defaultIcon()
            }

        }
            .getOrElse {
                // any failure → fallback
                (activity as MainActivity).defaultIcon()
            }
}
