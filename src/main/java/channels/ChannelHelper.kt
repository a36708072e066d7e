/*
 * Builds a notification channel at high importance, with CHANNEL_ID as both its id and its
 * user-visible name. configure then sets the channel's description and turns on vibration.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The "Flymat" notification channel both alarm receivers post to.
 */
object ChannelHelper {

    const val CHANNEL_ID = "Flymat"

    /** Nothing has to happen before the channel is built; kept so both receivers read the same steps. */
    fun prepare() = Unit

    /**
     * NotificationChannel exists only from API 26 onward.
     */
    fun createChannel(): NotificationChannel =
        NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)

    fun configure(channel: NotificationChannel) {
        channel.description = "Flight alerts and reminders"
        channel.enableVibration(true)
    }
}
