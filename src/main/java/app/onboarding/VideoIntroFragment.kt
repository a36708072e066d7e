/*
 * Builds an intro page with a heading and a VideoView. When the view is created, it plays a
 * bundled raw video through an android.resource URI. Playback completion is handed to a
 * PlaybackCompletionListener built with this fragment and 1, and playback stops when the view is
 * destroyed. The binding set in onCreateView is read with !! in both later callbacks.
 */
package app.onboarding

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bridge.AdapterBridge
import com.gardarel.flightdetector.R
import app.flight.coroutines.PlaybackCompletionListener
import app.flightmap.BackNavigable
import views.ViewLookup

class VideoIntroFragment : BackNavigable() {


    /**
     * Holds the VideoView as target; the playback code casts target back to VideoView.
     */
    var binding: AdapterBridge? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_video_intro, container, false)
        // id holds the view being looked up, so a missing one can be reported
        var id = R.id.tv_heading
        if (ViewLookup.findChildViewById(id, view) as TextView? != null) {
            id = R.id.video_view
            val videoView = ViewLookup.findChildViewById(id, view) as VideoView?
            if (videoView != null) {
                val root = view as ConstraintLayout
                binding = AdapterBridge(root, videoView)
                return root
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            val videoUri =
                "android.resource://" + it.packageName + "/" + R.raw.main_animation
            (binding!!.target as VideoView).setVideoURI(Uri.parse(videoUri))
            val mediaController = MediaController(it)
            mediaController.setAnchorView(binding!!.target as VideoView)
            (binding!!.target as VideoView).setMediaController(mediaController)
            (binding!!.target as VideoView).setMediaController(null)
            (binding!!.target as VideoView).start()
            (binding!!.target as VideoView).setOnCompletionListener(
                PlaybackCompletionListener(
                    this@VideoIntroFragment,
                    1
                )
            )
        }
    }

    /**
     * Stops the video along with its view; this needs binding to still be set from onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding!!.target as VideoView).stopPlayback()
    }
}
