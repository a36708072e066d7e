/*
 * Media player completion listener whose kind picks the action. Kind 0 restarts the cockpit video
 * in an animation layout binding, and kind 1 restarts the intro fragment's target view, so each
 * plays again when it ends. Any other kind passes the target and player to l9.a.
 */
package app.flight.coroutines

import android.media.MediaPlayer
import app.onboarding.VideoIntroFragment
import databinding.AnimationLayoutBinding
import com.inmobi.media.l9

class PlaybackCompletionListener(
    private val target: Any,
    private val kind: Int
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer) {
        when (kind) {
            0 -> {
                (target as AnimationLayoutBinding)
                    .cockpitVideo.start()
            }

            1 -> {
                (target as VideoIntroFragment).binding!!.target.start()
            }

            else -> {
                l9.a(target as l9, player)
            }
        }
    }
}

/** The intro video's target is its VideoView (VideoIntroFragment binds it as such). */
private fun Any?.start() = (this as android.widget.VideoView).start()
