/*
 * Handles a flight alarm broadcast. onReceive reads the flight string and, if it is present, runs
 * flightAlarmCoroutine on the IO dispatcher with this receiver passed along. notifyAlarm hands its
 * work to FlightNotificationCoroutine. The private helpers that build and post the notification
 * are reached through companion wrappers that take the receiver as a parameter.
 */
package com.gardarel.flightdetector.helpers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import channels.ChannelHelper
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import app.flightmap.FlightNotificationCoroutine
import app.flightmap.flightAlarmCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Posts a take-off or landing notification for the flight in the "flight" extra. Tapping it opens
 * flightDetailFragment inside MainActivity with the flight's fid.
 */
class FlightAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, initialIntent: Intent?) {
        if (context == null || initialIntent == null) return
        // A missing extra makes flight null, and then the let below skips all work.
        val flight = initialIntent.getStringExtra("flight")

        flight?.let {
            // The work runs in a new scope on the IO dispatcher, so onReceive returns at once; an
            // exception is printed instead of propagating.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Checks and deletes the stored alarm row, then notifies.
                    flightAlarmCoroutine(context, initialIntent, flight, this@FlightAlarmReceiver)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Posts the take-off (type 1) or landing notification. */
    fun notifyAlarm(type: Int, context: Context, flight: String, intent: Intent) {
        // Passes this receiver along with the raw type, context, flight and intent; nothing is
        // returned to the caller.
        FlightNotificationCoroutine(type, this, context, flight, intent, null).invoke(null, null)
    }

    private fun showNotification(
        context: Context,
        title: String,
        text: String,
        pendingIntent: PendingIntent
    ) {

        try {

            val notification = NotificationCompat.Builder(context, "Flymat").apply {
                setSmallIcon(R.drawable.ic_app_notification)
                setContentTitle(title)
                setContentText(text)
                setContentIntent(pendingIntent)
                setColor(ContextCompat.getColor(context, R.color.theme_color))
                setAutoCancel(true)
            }.build()

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelHelper.prepare()
                val channel = ChannelHelper.createChannel()
                ChannelHelper.configure(channel)
                notificationManager.createNotificationChannel(channel)
            }
            // The id is drawn at random from 1 to 10000 on each call, so notifications for
            // different flights usually appear side by side instead of replacing one another.
            NotificationManagerCompat.from(context).notify((1..10000).random(), notification)
        } catch (e: Exception) {
            Log.i("notificationError", "makeNotification: ${e.message}")
        }
    }

    private fun createMainDeepLinkIntent(
        context: Context,
        bundle: Bundle
    ): PendingIntent {
        // setComponentName fixes the deep link to MainActivity, which must host nav_graph for
        // flightDetailFragment to open; the bundle carries that destination's arguments.
        return NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.nav_graph)
            .setDestination(R.id.flightDetailFragment)
            .setArguments(bundle)
            .createPendingIntent()
    }

    /**
     * These static wrappers let code outside the class call the private showNotification and
     * createMainDeepLinkIntent by passing in a receiver instance.
     */
    companion object {
        @JvmStatic
        fun showNotification(receiver: FlightAlarmReceiver, context: Context, title: String, text: String, pendingIntent: PendingIntent) =
            receiver.showNotification(context, title, text, pendingIntent)

        @JvmStatic
        fun createMainDeepLinkIntent(receiver: FlightAlarmReceiver, context: Context, bundle: Bundle) =
            receiver.createMainDeepLinkIntent(context, bundle)
    }
}
