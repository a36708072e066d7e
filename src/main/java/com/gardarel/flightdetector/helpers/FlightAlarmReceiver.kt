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
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import channels.ChannelHelper
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Posts a status notification for the flight number in the "flight" extra. Tapping it opens
 * flightDetailsFragment inside MainActivity.
 */
class FlightAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, initialIntent: Intent?) {
        if (context == null || initialIntent == null) return
        val flight = initialIntent.getStringExtra("flight")

        // A missing "flight" extra posts nothing.
        flight?.let {
            // Building and posting run on Dispatchers.IO, in a new scope not tied to the
            // receiver's lifetime.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val notificationTitle = "Flight Status of $flight"

                    // "flightNo" and "isDeepLinkWorking" = true become the arguments of
                    // flightDetailsFragment.
                    val pendingIntent = createMainDeepLinkIntent(
                        context = context,
                        bundle = bundleOf(
                            "flightNo" to flight,
                            "isDeepLinkWorking" to true
                        )
                    )

                    showNotification(
                        context = context,
                        title = notificationTitle,
                        text = flight,
                        pendingIntent = pendingIntent
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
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
            // A random id from 1 to 10000 lets several flight notifications stay visible side by
            // side. When two draw the same id, the later one replaces the earlier.
            NotificationManagerCompat.from(context).notify((1..10000).random(), notification)
        } catch (e: Exception) {
            Log.i("notificationError", "makeNotification: ${e.message}")
        }
    }

    private fun createMainDeepLinkIntent(
        context: Context,
        bundle: Bundle
    ): PendingIntent {
        // setComponentName pins the deep link to MainActivity instead of the package's default
        // launch activity.
        return NavDeepLinkBuilder(context)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.nav_graph)
            .setDestination(R.id.flightDetailsFragment)
            .setArguments(bundle)
            .createPendingIntent()
    }
}
