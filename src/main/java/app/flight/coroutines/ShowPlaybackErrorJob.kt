/*
 * Hides the playback footer and shows a network failure toast, leaving other views as they are.
 */
package app.flight.coroutines

import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.PlaybackFragment

suspend fun PlaybackFragment.showPlaybackErrorJob() {
        setFooterVisible(false)

        showToast(getString(R.string.network_connection_failed))
}
