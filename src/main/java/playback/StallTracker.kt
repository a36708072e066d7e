/*
 * Keeps stall state for each player in a WeakHashMap keyed by player and creates a default State
 * the first time any getter or setter touches that player. An entry lasts only while the player is
 * reachable elsewhere. The media-player, handler and interval getters return fixed values, and the
 * notify and buffer-end hooks do nothing.
 */
package playback

import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.openadsdk.core.BTZ.ex.tB
import java.util.WeakHashMap

/** Stall watchdog state of a video player (last position, stalled time, buffering); no player reports here. */
object StallTracker {
    private class State {
        /**
         * Starts at Long.MIN_VALUE, so any real position compares greater than it on the first
         * check.
         */
        var lastPosition = Long.MIN_VALUE
        var stallDuration = 0L
        var bufferTime = 0L
        var buffering = false
    }

    /**
     * WeakHashMap is not synchronized, so access from several threads needs outside locking.
     */
    private val states = WeakHashMap<tB, State>()
    /**
     * A single main-looper handler, returned for every player.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Even a getter call inserts a fresh State for a player not seen before.
     */
    private fun of(player: tB) = states.getOrPut(player) { State() }

    @JvmStatic fun getMediaPlayer(player: tB): Any? = null
    @JvmStatic fun getHandler(player: tB): Handler? = handler
    /**
     * Returns a fixed 200 for every player.
     */
    @JvmStatic fun getCheckInterval(player: tB): Long = 200L
    @JvmStatic fun getLastPosition(player: tB): Long = of(player).lastPosition
    @JvmStatic fun setLastPosition(player: tB, position: Long) { of(player).lastPosition = position }
    @JvmStatic fun getStallDuration(player: tB): Long = of(player).stallDuration
    @JvmStatic fun setStallDuration(player: tB, duration: Long) { of(player).stallDuration = duration }
    @JvmStatic fun getBufferTime(player: tB): Long = of(player).bufferTime
    @JvmStatic fun setBufferTime(player: tB, time: Long) { of(player).bufferTime = time }
    @JvmStatic fun isBuffering(player: tB): Boolean = of(player).buffering
    @JvmStatic fun setBuffering(player: tB, buffering: Boolean) { of(player).buffering = buffering }
    @JvmStatic fun notifyInfo(player: tB, what: Int, extra: Int) {}
    @JvmStatic fun notifyProgress(player: tB, position: Long, duration: Long) {}
    @JvmStatic fun onBufferEnd(player: tB) {}
}
