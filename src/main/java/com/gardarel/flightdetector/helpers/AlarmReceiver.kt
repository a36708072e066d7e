/*
 * Turns a scheduled broadcast into at most one re-engagement notification. onReceive reads an
 * integer request code from the intent and maps it to a feature prompt: spot plane, premium, rate
 * us, scan ticket, flight search, AI expert or pilot, nearby flights, airlines, airports, share or
 * save flights. For most codes it first checks a shared-preferences flag that records whether the
 * user already used that feature, and only if not does it pick a title, one of several texts and a
 * tap target. The chosen Triple goes to makeNotification, which builds and posts it; when no
 * content is chosen, nothing is posted.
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
import deeplinks.createExtraPendingIntent
import app.flightmap.AppConfig.sharedPreferences

/**
 * The receiver keeps no state of its own: everything it needs comes from the intent extras and the
 * shared preferences read during onReceive.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        // Both parameters are nullable in this override; a null context or intent ends the call
        // before any preference is read or anything is posted.
        if (context == null || intent == null) return

        // A missing extra yields 0, which matches no branch of the when below, so nothing is
        // posted; codes below 1 or above 11 end the same way.
        val reqCode = intent.getIntExtra("requestCodee", 0)

        // Stays null unless a branch decides to notify, and it is the only thing checked at the
        // end to decide whether makeNotification runs.
        var notificationContent: Triple<String, String, PendingIntent>? = null

        // Every guarded branch reads a flag whose default is false, so a fresh install is eligible
        // for every prompt; once a flag is true, that branch leaves the content null.
        when (reqCode) {
            1 -> {
                if (!sharedPreferences.getBoolean("usedSpotPlane", false)) {
                    // (1..3).random() is inclusive on both ends, so each text has a one-in-three
                    // chance; a roll of 3 falls into the else branch.
                    val randomValues = (1..3).random()
                    when (randomValues) {
                        1 -> {
                            notificationContent = Triple(
                                "Spot Plane",
                                "Hey, look up! It's plane-spotting time. Happy hunting, skywatcher!",
                                context.createExtraPendingIntent(
                                    "type",
                                    "spotPlane"
                                )
                            )
                        }
                        2 -> {
                            notificationContent = Triple(
                                "Spot Plane",
                                "Quick! A rare bird in your sky! Flymat's got you covered. Spot it now with Spot Plane!",
                                context.createExtraPendingIntent(
                                    "type",
                                    "spotPlane"
                                )
                            )
                        }
                        else -> {
                            notificationContent = Triple(
                                "Spot Plane",
                                "Oops! U-turn alert! ✈✋You missed the plane spotting!",
                                context.createExtraPendingIntent(
                                    "type",
                                    "spotPlane"
                                )
                            )
                        }
                    }
                }
            }
            2 -> {
                // Unlike the other codes, the premium prompt has no preference guard, so it is
                // posted every time code 2 arrives.
                val randomValues = (1..3).random()
                when (randomValues) {
                    1 -> {
                        notificationContent = Triple(
                            "Get Premium",
                            "VIP treatment awaits! Time to splurge on our app",
                            context.createExtraPendingIntent("type", "premium")
                        )
                    }
                    2 -> {
                        notificationContent = Triple(
                            "Get Premium",
                            "Time to get treated like a rockstar! Upgrade now!",
                            context.createExtraPendingIntent("type", "premium")
                        )
                    }
                    else -> {
                        notificationContent = Triple(
                            "Get Premium",
                            "Oops! you forgot to buy VIP Treatment",
                            context.createExtraPendingIntent("type", "premium")
                        )
                    }
                }
            }
            3 -> {
                // The rate prompt is sent only while ratedApp is false. The nested checks choose
                // the wording: usedSpotPlane takes precedence over showRateUsScreen, and the last
                // else covers neither being set. For example, with usedSpotPlane and
                // showRateUsScreen both true, the spotted-plane text is chosen.
                if (!sharedPreferences.getBoolean("ratedApp", false)) {
                    if (sharedPreferences.getBoolean("usedSpotPlane", false)) {
                        notificationContent = Triple(
                            "Rate Us",
                            "✈Wow! You spotted a rare plane! Enjoying Flymat? Share your thoughts and rate us",
                            context.createExtraPendingIntent(
                                "type",
                                "rateUs"
                            )
                        )
                    } else if (sharedPreferences.getBoolean("showRateUsScreen", false)) {
                        notificationContent = Triple(
                            "Rate Us",
                            "Tick-tock! Our app's ego needs a boost. Ready to rate?",
                            context.createExtraPendingIntent(
                                "type",
                                "rateUs"
                            )
                        )
                    } else {
                        notificationContent = Triple(
                            "Rate Us",
                            "🎉It's been some time since you joined Flymat! We'd love to hear your feedback. Rate us now!",
                            context.createExtraPendingIntent(
                                "type",
                                "rateUs"
                            )
                        )
                    }
                }
            }
            4 -> {
                if (!sharedPreferences.getBoolean("scannedTicket", false)) {
                    // (1..2).random() returns 1 or 2 with equal chance; any value other than 1
                    // takes the second text.
                    val randomValues = (1..2).random()
                    if (randomValues == 1) {
                        notificationContent = Triple(
                            "Scan Ticket",
                            "Wave goodbye to confusion, scan tickets on Flymat for clarity!",
                            context.createExtraPendingIntent(
                                "type",
                                "scanTicket"
                            )
                        )
                    } else {
                        notificationContent = Triple(
                            "Scan Ticket",
                            "No stress, just scan! Flymat: your flight genie's lamp!",
                            context.createExtraPendingIntent(
                                "type",
                                "scanTicket"
                            )
                        )
                    }
                }
            }
            5 -> {
                // Flight search is the only case that does not use createExtraPendingIntent. It
                // builds a navigation deep link straight to flightSearchFragment with no
                // arguments.
                if (!sharedPreferences.getBoolean("searchedFlight", false)) {
                    val randomValues = (1..2).random()
                    notificationContent = if (randomValues == 1) {
                        Triple(
                            "Search Flight",
                            "Ready to fly? let's find you Wings with flymat",
                            createDeepLinkIntent(
                                context = context,
                                bundle = null
                            )
                        )
                    } else {
                        Triple(
                            "Search Flight",
                            "Lost in map? Let's Find flights, with our search",
                            createDeepLinkIntent(
                                context = context,
                                bundle = null
                            )
                        )
                    }
                }
            }
            6 -> {
                // Code 6 serves two features in turn: the AI expert prompt while usedAiExpert is
                // false, then the AI pilot prompt once the expert has been used but usedAiPilot is
                // still false; when both are true, nothing is posted.
                if (!sharedPreferences.getBoolean("usedAiExpert", false)) {
                    val randomValues = (1..2).random()
                    if (randomValues == 1) {
                        notificationContent = Triple(
                            "AI Aviation Expert",
                            "Flymat's aviation expert AI bot is here!Ready to assist!",
                            context.createExtraPendingIntent(
                                "type",
                                "aiExpert"
                            )
                        )
                    } else {
                        notificationContent = Triple(
                            "AI Aviation Expert",
                            "Get Instant Answers! To your Aviation Questions with our Aviation Expert AI bot",
                            context.createExtraPendingIntent(
                                "type",
                                "aiExpert"
                            )
                        )
                    }
                } else if (!sharedPreferences.getBoolean("usedAiPilot", false)) {
                    val randomValues = (1..2).random()
                    if (randomValues == 1) {
                        notificationContent = Triple(
                            "AI Pilot Assistant",
                            "Get ready to fly smarter with our AI Pilot",
                            context.createExtraPendingIntent(
                                "type",
                                "aiPilot"
                            )
                        )
                    } else {
                        notificationContent = Triple(
                            "AI Pilot Assistant",
                            "Meet your new Wingman! Our AI Pilot",
                            context.createExtraPendingIntent(
                                "type",
                                "aiPilot"
                            )
                        )
                    }
                }
            }
            7 -> {
                // Has one fixed text with no random choice; once nearbyFlightClicked is true, the
                // prompt stops.
                if (!sharedPreferences.getBoolean("nearbyFlightClicked", false)) {
                    notificationContent = Triple(
                        "Explore Nearby Flights",
                        "Unlock the skies around you !discover nearby planes and airports with flymat.",
                        context.createExtraPendingIntent(
                            "type",
                            "nearby"
                        )
                    )
                }
            }
            8 -> {
                if (!sharedPreferences.getBoolean("exploredAirlines", false)) {
                    // Uses the same one-in-three choice as code 1, with a roll of 3 going to else.
                    val randomValues = (1..3).random()
                    when (randomValues) {
                        1 -> {
                            notificationContent = Triple(
                                "Explore Airline",
                                "Get Ready to tak flights: explore Airlines now!",
                                context.createExtraPendingIntent(
                                    "type",
                                    "airlines"
                                )
                            )
                        }
                        2 -> {
                            notificationContent = Triple(
                                "Explore Airline",
                                "Time to spread your wings: check out airlines in flymat",
                                context.createExtraPendingIntent(
                                    "type",
                                    "airlines"
                                )
                            )
                        }
                        else -> {
                            notificationContent = Triple(
                                "Explore Airline",
                                "Time to play: Where in the world is your favorite airline? with our search airline",
                                context.createExtraPendingIntent(
                                    "type",
                                    "airlines"
                                )
                            )
                        }
                    }
                }
            }
            9 -> {
                // Codes 9 to 11 each have a single text and are turned off by their own flag:
                // exploredAirports, sharedApp and savedFlight respectively.
                if (!sharedPreferences.getBoolean("exploredAirports", false)) {
                    notificationContent = Triple(
                        "Explore Airports",
                        "Let's find Airports Quicker than a toddler finds trouble!",
                        context.createExtraPendingIntent(
                            "type",
                            "airports"
                        )
                    )
                }
            }
            10 -> {
                if (!sharedPreferences.getBoolean("sharedApp", false)) {
                    notificationContent = Triple(
                        "Share App",
                        "Hey! Don't keep the app all to yourself! Share now!",
                        context.createExtraPendingIntent("type", "shareApp")
                    )
                }
            }
            11 -> {
                if (!sharedPreferences.getBoolean("savedFlight", false)) {
                    notificationContent = Triple(
                        "Save Flights",
                        "New On Flymat! save flights, airports, airlines for easy access.",
                        context.createExtraPendingIntent("type", "saveFlights")
                    )
                }
            }
        }


        // let runs only for a non-null Triple, so every suppressed branch and every unknown code
        // ends here without a notification.
        notificationContent?.let {
            makeNotification(context, it)
        }


    }


    /**
     * Unpacks the Triple as title, body and tap target, then builds and posts the notification.
     * Any exception from building, channel setup or posting is caught and logged under
     * notificationError, so a failure never escapes from onReceive.
     */
    private fun makeNotification(
        context: Context,
        notificationContent: Triple<String, String, PendingIntent>
    ) {

        val title = notificationContent.first
        val text = notificationContent.second
        val pendingIntent = notificationContent.third

        try {

            // On API 26 and later, the system shows the notification only if a channel with the id
            // given to this builder exists.
            val notification = NotificationCompat.Builder(context, "Flymat").apply {
                setSmallIcon(R.drawable.ic_app_notification)
                setContentTitle(title)
                setContentText(text)
                setContentIntent(pendingIntent)
                setColor(ContextCompat.getColor(context, R.color.theme_color))
                // setAutoCancel removes the notification from the shade when the user taps it, and
                // the content intent still fires.
                setAutoCancel(true)
            }.build()

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Notification channels exist only from API 26; on older versions this block is
            // skipped and the builder's channel id is ignored. Creating a channel whose id is
            // already registered does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelHelper.prepare()
                val channel = ChannelHelper.createChannel()
                ChannelHelper.configure(channel)
                notificationManager.createNotificationChannel(channel)
            }
            // Because the id is fixed, a new prompt from this receiver replaces any earlier one
            // still in the shade instead of stacking beside it.
            NotificationManagerCompat.from(context).notify(2343, notification)
        } catch (e: Exception) {
            Log.i("notificationError", "makeNotification: ${e.message}")
        }
    }

    companion object {
        @JvmStatic
        fun createDeepLinkIntent(
            context: Context,
            bundle: Bundle?,
        ): PendingIntent {
            return NavDeepLinkBuilder(context)
                .setGraph(R.navigation.nav_graph)
                .setDestination(R.id.flightSearchFragment)
                .setArguments(bundle)
                .createPendingIntent()
        }
    }
}
