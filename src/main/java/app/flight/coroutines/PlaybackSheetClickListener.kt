/*
 * Start button that closes the playback sheet and navigates to playback with the calendar's time.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.R
import android.os.Bundle
import android.view.View
import com.gardarel.flightdetector.ui.MapFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar

/**
 * Start button of the map's playback sheet: closes the sheet and opens playback at the chosen time
 * (argument "timestamp", epoch milliseconds as text).
 */
class PlaybackSheetClickListener(
    private val dialog: BottomSheetDialog,
    private val fragment: MapFragment,
    private val calendar: Calendar,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The sheet is closed first, then navigation runs.
        dialog.dismiss()
        // The time goes as decimal text of epoch milliseconds, so 1000 ms after the epoch is sent
        // as "1000". It is read at click time, so earlier picker changes count.
        fragment.launchAction(R.id.action_mapFragment_to_playbackFragment, null, Bundle().apply { putString("timestamp", calendar.timeInMillis.toString()) })
    }
}
