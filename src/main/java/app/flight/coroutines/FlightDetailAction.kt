/*
 * Carries out one of several flight-detail actions, chosen by fragmentAction, when invoked as a
 * one-argument function. Action 0 builds a plain-text flight summary from whichever flight model
 * the fragment holds and passes it to the activity's share sheet. Actions 2 and 3 show an
 * interstitial and reload the flight by its fid. Action 1 and any other value pop the back stack
 * and may start the rate-us flow. Every branch casts its argument to Boolean, so any other
 * argument throws ClassCastException; the Boolean's value is not otherwise read.
 */
package app.flight.coroutines

import app.flightmap.shareText
import androidx.navigation.fragment.findNavController

import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.FlightDetailFragment

import app.flightmap.AppConfig

import java.text.SimpleDateFormat
import java.util.Calendar

class FlightDetailAction(private val fragment: FlightDetailFragment,
                         private val fragmentAction: Int) : (Any) -> Unit {

    override fun invoke(data: Any) {
        val f = fragment
        when (fragmentAction) {
            0 -> {
                data as Boolean
                val speedAltModelsLocal = FlightDetailFragment.speedAltModels
                f.logEvent("flight_detail_interstitial")
                // flightDetail is checked first, so when both models are set the detailed one is
                // shared; when both are null nothing is shared.
                if(f.flightDetail != null) {
                    val body = f.flightDetail!!
                    var text = ""
                    text += "Flight Id: " + body.flightCode
                    text += "\n"
                    text += "Airline: " + body.airline
                    text += "\n"
                    text += "Departure City: " + body.departureCity + " " + ""
                    text += "\n"
                    text += "Arrival City: " + body.arrivalCity + " " + ""
                    text += "\n"
                    val status = body.status
                    // A null or empty status falls back to ESTIMATED, so the line reads "Status:
                    // ESTIMATED ".
                    text += if (status == null || status.isEmpty()) "Status: " + "ESTIMATED" + " " + ""
                    else "Status: " + body.status + " " + ""
                    text += "\n"

                    val timeStamp = body.timeStamp
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = timeStamp

                    // timeStamp is read as epoch milliseconds and shown as day, abbreviated month
                    // and two-digit year joined by hyphens, in the device's default locale and
                    // time zone.
                    val date = SimpleDateFormat("dd-MMM-yy").format(calendar.time)
                    text += "Date: $date "
                    text += "\n"
                    text += "Relative Time: " + body.arrivalRelative + " " + ""
                    text += "\n"
                    text += "\n"
                    text += "App link:"
                    text += "\n"
                    text += "https://play.google.com/store/apps/details?id=com.example.skywatch"

                    f.requireActivity().shareText(text)
                }else if(f.simpleFlight != null){
                    val body = f.simpleFlight!!
                    var text = ""
                    text += "Flight Id: " + body.fnia
                    text += "\n"
                    text += "Airline: " + body.alna
                    text += "\n"
                    text += "Departure City: " + body.aporgci + " " + ""
                    text += "\n"
                    text += "Arrival City: " + body.apdstci + " " + ""
                    text += "\n"
                    // Status is concatenated as-is here, without the ESTIMATED fallback used for
                    // flightDetail.
                    text += "Status: " + body.status + " " + ""
                    text += "\n"

                    val timeStamp = body.svd
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = timeStamp

                    val date = SimpleDateFormat("dd-MMM-yy").format(calendar.time)
                    text += "Date: $date "
                    text += "\n"
                    text += "Relative Time: " + body.arrivalRelative + " " + ""
                    text += "\n"
                    text += "\n"
                    text += "App link:"
                    text += "\n"
                    text += "https://play.google.com/store/apps/details?id=com.example.skywatch"

                    f.requireActivity().shareText(text)
                }

            }
            1 -> {
                data as Boolean
                val speedAltModelsLocal = FlightDetailFragment.speedAltModels
                f.findNavController().popBackStack()

                val sharedPreferences  = AppConfig.sharedPreferences

                // A missing showRateUsScreen key reads as false, so rateUsAction runs after the
                // pop until that flag is stored as true.
                if(!sharedPreferences.getBoolean("showRateUsScreen",false)) {
                    AppConfig.rateUsAction.invoke()
                }
            }

            2 -> {
                data as Boolean
                // The interstitial is requested only while the fragment is attached, and the
                // activity must be a MainActivity or the cast throws.
                f.activity?.let {
                    (it as MainActivity).showInterstitial("flight_detail_interstitial")
                }

                // The !! requires flightDetail to be set for action 2; action 3 below likewise
                // requires simpleFlight.
                FlightDetailFragment.loadFlightByCode(f,f.flightDetail!!.fid)
            }
            3 -> {
                data as Boolean
                f.activity?.let {
                    (it as MainActivity).showInterstitial("flight_detail_interstitial")
                }

                FlightDetailFragment.loadFlightByCode(f,f.simpleFlight!!.fid)
            }
            else -> {
                // Any unlisted action value behaves like action 1.
                data as Boolean
                f.findNavController().popBackStack()

                val sharedPreferences  = AppConfig.sharedPreferences

                if(!sharedPreferences.getBoolean("showRateUsScreen",false)) {
                    AppConfig.rateUsAction.invoke()
                }
            }
        }
    }
}
