/*
 * Thin wrappers: c() stops the Lottie animation, and each suspend function runs a chat job inside
 * a fresh child scope.
 */
package app.flight.coroutines

import app.chat.ChatResponseModel
import com.airbnb.lottie.LottieAnimationView
import com.gardarel.flightdetector.ui.ChatFragment
import kotlinx.coroutines.coroutineScope

// The chat helpers' other names for members of the Lottie view and the chat jobs.
fun LottieAnimationView.c() = cancelAnimation()

/**
 * coroutineScope suspends until the job and every child it launches finish, and it hands that
 * scope to invoke.
 */
suspend fun ChatFragment.chatResponseJob(message: ChatResponseModel, text: String) =
    coroutineScope { ChatResponseJob(message, this@chatResponseJob, text).invoke(this) }

suspend fun ChatFragment.chatErrorJob() = coroutineScope { ChatErrorJob(this@chatErrorJob).invoke(this) }
