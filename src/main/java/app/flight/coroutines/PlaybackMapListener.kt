/*
 * Handles map clicks, camera changes and marker clicks for the playback screen. Camera changes
 * store the visible bounds and zoom on the fragment's map model. After the first change, they also
 * clamp the zoom, restart tracking, and load or clear markers. Map clicks clear the selection and
 * hide the panel and footer, while marker clicks are routed by snippet.
 */
package app.flight.coroutines

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.ui.PlaybackFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import app.flightmap.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlaybackMapListener(
    val fragment: PlaybackFragment
) : GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraChangeListener,
    GoogleMap.OnMarkerClickListener {

    override fun onCameraChange(it: CameraPosition) {
        val x = fragment
        // Bounds are stored as "neLat,neLng,swLat,swLng", for example "51.5,0.1,51.4,-0.2".
        x.map?.projection?.visibleRegion?.latLngBounds?.let { variable ->
            x.mapModel.bounds =
                variable.northeast.latitude.toString() + "," + variable.northeast.longitude.toString() + "," +
                        variable.southwest.latitude.toString() + "," + variable.southwest.longitude.toString()
            x.mapModel.zoom = it.zoom.toString()
            x.bounds = variable
        }
        val a = x
        // The first camera change after setup is skipped
        if (a.progress > 0) {
            a.cameraPosition = it
            // Zoom below 3 is animated back to 3; that animation fires another camera change.
            if (it.zoom < 3f) {
                val e = a.map
                if (e != null) {
                    val update = CameraUpdateFactory.zoomTo(3f)
                    e.animateCamera(update)
                }
            }
            // Tracking is restarted only while the panel is hidden, with true above zoom 6 and
            // false at or below it.
            if (!a.panelShown) {
                if (it.zoom > 6f) {
                    a.restartTracking(true)
                } else {
                    a.restartTracking(false)
                }
            }
            // Above zoom 7, markers are loaded on the IO dispatcher in the fragment's lifecycle
            // scope. At 7 or below, they are removed from the map, and removal errors are
            // swallowed.
            if (it.zoom > 7f) {
                a.lifecycleScope.launch(Dispatchers.IO) {
                    PlaybackMarkersContinuation(a).invoke(this)
                }
            } else {
                try {
                    for (variable in a.markerList) {
                        variable?.remove()
                    }
                } catch (e: Exception) {

                }
            }
        }
        // Counts every call, including the first, so only the very first camera change sees
        // progress 0.
        a.progress++
    }

    override fun onMapClick(it: LatLng) {
        AppConfig.selection = null
        val x = fragment
        // Runs only while the panel is visible: it hides the panel, clears panelShown, removes the
        // path and trail lines and restores marker icons on the main dispatcher.
        if (x.binding.panelLayout.visibility == View.VISIBLE) {
            x.setPanelVisible(false)
            try {
                x.panelShown = false
                val i = x.pathLine
                i?.remove()
                val j = x.trailLine
                j?.remove()
                x.lifecycleScope.launch(Dispatchers.Main) {
                    PlaybackMarkerIconTask(x).run()
                }
            } catch (e: Exception) {

            }
        }
        if (x.binding.footerLayout.visibility == View.VISIBLE) {
            x.setFooterVisible(false)
        }
    }

    override fun onMarkerClick(it: Marker): Boolean {
        val x = fragment
        try {
            val s = it.snippet
            // "you" consumes the click with no action. "airport" starts playback with the tag as
            // text, which becomes "null" for a null tag. Any other snippet launches
            // PlaybackMarkerClickJob.
            when (s) {
                "you" -> return true
                "airport" -> {
                    x.setPanelVisible(false)
                    x.startPlayback("${it.tag}")
                    return true
                }
            }
            x.lifecycleScope.launch(Dispatchers.Main) {
                PlaybackMarkerClickJob(x, it, null).invokeSuspend(Unit)
            }
        } catch (e: Exception) {

        }
        // Returning true consumes the click, so the map's default marker behaviour (camera move
        // and info window) does not run.
        return true
    }

}
