/*
 * Builds a flight code from detected ticket text and opens the flight detail screen, removing the
 * tracking screen from the back stack. If any step fails, it shows an error toast and pops back
 * instead.
 */
package app.flight.coroutines

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.ScanTicketFragment

suspend fun scanTicketCoroutine(
    ticketDetect: I6.l,
    mContext: ScanTicketFragment
) {
    runCatching {
        val split = ticketDetect.text.split(" ").filter { it.isNotBlank() }
        // Takes the last two characters of the third word, or all of it if shorter, plus the
        // fourth word minus one leading zero: "XYAB" and "0123" give "AB123"; fewer than four
        // words throws.
        val mFlightCode =
            split[2].substring(split[2].length - 2.coerceAtMost(split[2].length)) +
                split[3].removePrefix("0")
        val navOption = NavOptions.Builder()
            .setPopUpTo(R.id.flightTrackFragment, true)
            .build()
        mContext.findNavController()
            .navigate(
                R.id.flightDetailFragment,
                Bundle().apply { putString("flightCode", mFlightCode) },
                navOption
            )
    }.onFailure {
        mContext.showToast(
            mContext.getString(R.string.some_error_occurred)
        )
        mContext.findNavController().popBackStack()
    }

}
