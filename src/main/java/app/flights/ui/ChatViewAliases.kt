/*
 * Gives the chat adapter its own names for Lottie's cancel call and for the row click listeners.
 */
package app.flights.ui

import com.airbnb.lottie.LottieAnimationView

// Lottie's cancelAnimation under the name the chat adapter calls.
fun LottieAnimationView.c() = cancelAnimation()

/** The chat rows' listeners under the names the chat adapter uses. */
typealias MessageLongClickListener = CopyOnLongClickListener
typealias ChatActionClickListener = SpeakClickListener
