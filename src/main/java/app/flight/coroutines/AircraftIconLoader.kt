/*
 * Picks the map marker icon for an aircraft type code by testing the code against the groups in
 * AircraftTypes in a fixed order and returning the matching icon from the hosting MainActivity.
 * The first group that contains the code wins, so a code listed in two groups gets the earlier
 * group's icon. Many groups share an icon, and a code that no group or literal matches gets the
 * same default icon as the A320 group.
 */
package app.flight.coroutines

import androidx.fragment.app.FragmentActivity
import app.map.AircraftTypes
import com.gardarel.flightdetector.activities.MainActivity
import com.google.android.gms.maps.model.BitmapDescriptor

suspend fun AircraftIconLoader(iconType: String, activity: FragmentActivity): BitmapDescriptor {
    return runCatching {
        val mainActivity = activity as MainActivity
        // A320-family codes are tested first. Like unknown codes, they use defaultIcon(), which is
        // called rather than read as a property.
        if (AircraftTypes.a320Types.contains(iconType)) {
            mainActivity.defaultIcon()
        } else if (AircraftTypes.helicopterTypes.contains(iconType)) {
            mainActivity.helicopterIcon
        } else if (AircraftTypes.militaryJetTypes.contains(iconType)) {
            mainActivity.militaryJetIcon
        } else if (AircraftTypes.gliderTypes.contains(iconType)) {
            mainActivity.gliderIcon
        } else if (AircraftTypes.lightPistonTypes.contains(iconType)) {
            mainActivity.lightPistonIcon
        } else if (AircraftTypes.lightTwinTypes.contains(iconType)) {
            // Light twins reuse the light piston icon rather than having one of their own.
            mainActivity.lightPistonIcon
        } else if (AircraftTypes.businessJetTypes.contains(iconType)) {
            mainActivity.businessJetIcon
        } else if (AircraftTypes.turbopropTypes.contains(iconType)) {
            mainActivity.turbopropIcon
        } else if (AircraftTypes.narrowBodyTypes.contains(iconType)) {
            mainActivity.narrowBodyIcon
        } else if (AircraftTypes.regionalJetTypes.contains(iconType)) {
            mainActivity.regionalJetIcon
        } else if (AircraftTypes.bae146Types.contains(iconType)) {
            // BAe 146 codes share the regional jet icon, and 737 and 757 codes below share the
            // narrow-body icon.
            mainActivity.regionalJetIcon
        } else if (AircraftTypes.b737Types.contains(iconType)) {
            mainActivity.narrowBodyIcon
        } else if (AircraftTypes.b757Types.contains(iconType)) {
            mainActivity.narrowBodyIcon
        } else if (AircraftTypes.widebodyTwinTypes.contains(iconType)) {
            mainActivity.widebodyTwinIcon
        } else if (AircraftTypes.a300Types.contains(iconType)) {
            mainActivity.widebodyTwinIcon
        } else if (AircraftTypes.trijetTypes.contains(iconType)) {
            mainActivity.trijetIcon
        } else if (AircraftTypes.quadJetWidebodyTypes.contains(iconType)) {
            // Quad-jet widebodies, 777s, A380s and A300s all resolve to the widebody twin icon,
            // while A225 codes share the heavy cargo icon.
            mainActivity.widebodyTwinIcon
        } else if (AircraftTypes.b777Types.contains(iconType)) {
            mainActivity.widebodyTwinIcon
        } else if (AircraftTypes.heavyCargoTypes.contains(iconType)) {
            mainActivity.heavyCargoIcon
        } else if (AircraftTypes.a380Types.contains(iconType)) {
            mainActivity.widebodyTwinIcon
        } else if (AircraftTypes.a225Types.contains(iconType)) {
            mainActivity.heavyCargoIcon
        } else if (iconType == "DRON") {
            mainActivity.droneIcon
        } else if (iconType == "SAT") {
            mainActivity.satelliteIcon
        } else if (iconType == "GRND") {
            mainActivity.groundVehicleIcon
        } else {
            mainActivity.defaultIcon()
        }
    }.getOrElse {
        // Any failure falls back to the default icon
        (activity as MainActivity).defaultIcon()
    }.let { (it as? Lazy<*>)?.value ?: it } as BitmapDescriptor // the type icons are Lazy, defaultIcon() is not
}
