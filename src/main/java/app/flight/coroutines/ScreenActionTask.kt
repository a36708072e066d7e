/*
 * Bundles several screen actions into one callable. jobType picks the branch, and box and extra
 * are cast to the types that branch expects, so a mismatched pair throws ClassCastException when
 * invoked. Branch 0 runs splash start-up and starts the splash timer. Branches 1 and 2 build and
 * return values from the objects passed in. Any other jobType finishes or resends a chat answer
 * for a typewriter animator. Branches with only side effects return Unit.
 */
package app.flight.coroutines

import android.app.Activity
import android.widget.TextView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.SplashFragment
import app.chat.HistoryChat
import app.flights.ui.ConstraintCityHolder
import app.flights.ui.TypewriterAnimator
import app.flightmap.AppConfig
import app.flightmap.setViewVisible
import app.nativead.NativeAdManager

/**
 * The constructor values are kept as given, and every invoke re-runs the chosen branch with them.
 */
class ScreenActionTask(
    private val jobType: Int,
    private val box: Any,
    private val extra: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (jobType) {

        0 -> {
            val frag   = box as SplashFragment
            val screen = extra as Activity

            // Preload the matching native ad and report which kind of start this is
            val openCount = AppConfig.sharedPreferences.getInt("openCount", 0)
            // Count 1 is the first-run value written by the language screen, and 2 may preload the
            // second intro ad. A missing count (0) or any other count skips preloading and reports
            // a normal start.
            when (openCount) {
                1 -> {
                    if (AppConfig.showOnBoardingAd) {
                        NativeAdManager.preloadNativeAd(
                            screen,
                            screen.getString(R.string.native_ad_on_boarding_id),
                            "on_boarding"
                        )
                    }
                    (screen as MainActivity).navigateTo("first_time_user_splash")
                }
                2 -> {
                    if (AppConfig.showSecondIntroAd) {
                        NativeAdManager.preloadNativeAd(
                            screen,
                            screen.getString(R.string.native_ad_second_intro_ad),
                            "second_intro"
                        )
                    }
                    (screen as MainActivity).navigateTo("normal_user_splash")
                }
                else -> (screen as MainActivity).navigateTo("normal_user_splash")
            }

            // Mark splash as created
            (screen as MainActivity).navigateTo("splash_screen_created")

            // Start the timer that moves on from the splash screen
            frag.countDownTimer = splashTimer(frag, screen).start()
            Unit
        }

        1 -> {
            val roomName = (box as H8.y_2).a
            // The size is taken from roomName before the loop, so for example three elements give
            // size 3 followed by three k calls, each with false.
            val mm: H8.d0_2 = H8.x_2(
                extra as String,
                roomName.size
            )
            // add one element per enum constant
            roomName.forEach { room ->
                mm.k(room.name, false)
            }
            mm
        }

        2 -> {
            // Maps every accepted element name (lowercased when required) to its element index
            val large = LinkedHashMap<String, Int>()
            val pc = extra as I8.c_2
            val fd = box as F8.g_2
            // all holds only when both conditions are true. It decides whether names are
            // lowercased and whether the string from fd.f(i) is added at all.
            val all = pc.a_4.m && fd.d() == F8.j_2.h
            J8.o_2.o(fd, pc)

            for (i in 0 until fd.e()) {
                // Only an element with exactly one I8.u_2 entry adds names, because singleOrNull
                // gives null for none or several.
                fd.g(i).filterIsInstance<I8.u_2>().singleOrNull()?.names?.forEach { name ->
                    J8.o_2.f(
                        large,
                        fd,
                        if (all) name.lowercase() else name,
                        i
                    )
                }
                (if (all) fd.f(i).lowercase() else null)?.let { name ->
                    J8.o_2.f(
                        large, fd, name,
                        i
                    )
                }
            }
            // An empty result comes back as emptyMap(). A filled one keeps insertion order, which
            // follows element index order.
            if (large.isEmpty()) emptyMap<String, Int>() else large
        }

        else -> {
            val frag = box as TypewriterAnimator

            // Nothing to do once the chat screen is detached
            if (frag.chatFragment.activity != null) {
                val payload = extra as ConstraintCityHolder
                // Only an exact match with the continue_accept_live_stream_request_text string
                // takes the finishing path.
                val isForeText =
                    (payload.binding.messageText as TextView).text ==
                        payload.binding.root.context.getString(
                            R.string.continue_accept_live_stream_request_text
                        )
                val chat = frag.chatFragment
                if (isForeText) {
                    frag.charIndex = 0
                    frag.restart()
                    // The typing job is stopped before any of the completion steps below run.
                    if (chat.typingJob.isActive)
                        chat.typingJob.cancel()
                    // Saves only if chatStartCoroutine has not already done so, since that
                    // function sets isHistorySaved.
                    if (!chat.isHistorySaved) {
                        chat.chatViewModel.saveFlight(
                            HistoryChat(id = 0L, message = chat.chatAdapter.text(), isSender = false, userId = chat.userId)
                        )
                    }
                    // These steps mirror chatStartCoroutine's finishing steps, except that
                    // isHistorySaved is left unchanged here.
                    chat.chatViewModel.setFirstReceiverMessage(chat.chatAdapter.text(),
                        chat.userId)
                    chat.isAnswerComplete = true
                    setViewVisible(chat.binding.typingAnimation, false)
                    chat.binding.typingAnimation.c()
                    setViewVisible(chat.binding.sendIcon, true)
                } else {
                    // Resend the message before the last one
                    val messages = frag.messages
                    // At least two messages are required. With three messages the text of
                    // messages[1] is resent, and with one or none nothing happens.
                    if (messages.size > 1) {
                        chat.sendMessage(messages[messages.size - 2].text.toString())
                    }
                }
            }
            Unit
        }
    }
}
