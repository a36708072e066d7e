/*
 * Base Fragment for screens that navigate with one shared set of enter, exit and pop animations,
 * log Firebase Analytics events and screen views through MainActivity's firebaseAnalytics, and
 * start the Play in-app review. Navigation and logging run inside try blocks, so a failure such as
 * a missing NavController or another host activity leaves the call without effect. The extra
 * method names forward their arguments unchanged.
 */
package app.flightmap

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BackNavigable : Fragment() {

    // Enter, exit, pop-enter and pop-exit animation resources (by name: aapt 1 keeps 0x7f01 for attrs, so the
    // numbers 2130772029, 2130771996, 2130772006 and 2130772028 cannot be pinned to anims)
    val styleAttrs =
        NavOptions.Builder()
            .setEnterAnim(R.anim.nav_enter)
            .setExitAnim(R.anim.nav_exit)
            .setPopEnterAnim(R.anim.nav_pop_enter)
            .setPopExitAnim(R.anim.nav_pop_exit)
            .build()

    /**
     * showUntil guards against repeated taps: with showUntil set to the current screen's id, the
     * first call leaves that screen, so a second queued call finds another destination and does
     * nothing; null skips the check.
     */
    fun launchAction(action: Int, showUntil: Int? = null, bundle: Bundle = Bundle(0)) {
        // Dispatchers.Main is not immediate, so the body is queued and runs after the caller
        // returns, on the main thread that NavController needs.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val navController = findNavController()
                if (showUntil == null || navController.currentDestination?.id == showUntil) {
                    navController.navigate(action, bundle, styleAttrs)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun logEvent(event: String) {
        activity?.run {
            try {
                // Example: "Flight Details " becomes "flight details ", then "flight_details_";
                // trim runs after the replace, so trailing spaces end up as underscores.
                // Lowercasing follows the device locale.
                val formattedName = event.lowercase(Locale.getDefault())
                    .replace(' ', '_')
                    .trim()
                val params = Bundle()
                // The formatted name is used as the event name and as both the parameter key and
                // value.
                params.putString(formattedName, formattedName)
                // A host other than MainActivity throws ClassCastException here, and the event is
                // dropped.
                val analyticsAvailable = (this as MainActivity).firebaseAnalytics

                analyticsAvailable.logEvent(formattedName, params)
            } catch (e: Exception) {
            }
        }
    }

    fun logScreenView(screenName: String?) {
        activity?.run {
            try {
                val params = Bundle()
                params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                val analyticsAvailable = (this as MainActivity).firebaseAnalytics

                analyticsAvailable.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)

            } catch (e: Exception) {
            }
        }
    }

    /**
     * requireContext is outside any try, so calling this on a detached fragment throws
     * IllegalStateException.
     */
    fun requestReview() {
        val reviewManager = ReviewManagerFactory.create(requireContext())
        val request = reviewManager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Runs once the request finishes; the flow starts only if it succeeded and the
                // fragment still has an activity at that point.
                activity?.let { reviewManager.launchReviewFlow(it, task.result) }
            }
        }
    }

    // launchAction, logScreenView and logEvent under the other names the screens call.
    fun navigate(action: Int, showUntil: Int? = null, bundle: Bundle = Bundle(0)) = launchAction(action, showUntil, bundle)
    fun navigateTo(action: Int, showUntil: Int? = null, bundle: Bundle = Bundle(0)) = launchAction(action, showUntil, bundle)
    fun openDestination(action: Int, showUntil: Int? = null, bundle: Bundle = Bundle(0)) = launchAction(action, showUntil, bundle)
    fun trackScreen(screenName: String?) = logScreenView(screenName)
    fun logScreen(screenName: String?) = logScreenView(screenName)
    fun setLoggingTag(screenName: String?) = logScreenView(screenName)
    fun setPrivacyPolicy(screenName: String?) = logScreenView(screenName)
    fun trackEvent(event: String) = logEvent(event)
    fun setAnalytics(event: String) = logEvent(event)

    companion object {
        fun launch(fragment: BackNavigable, action: Int) = fragment.launchAction(action)
    }
}
