/*
 * Handles the two buttons of the onboarding parent: mode 0 acts as next, any other mode as skip.
 * Next either advances the pager one page with a fade-out or, from page 7 onward, leaves
 * onboarding. Skip logs an event and leaves at once. Leaving goes home if AppConfig.isOnboarded,
 * otherwise to the premium screen with a "key" argument. It only navigates while the top
 * back-stack entry is still the onboarding parent. Per-page events read parent.currentPage, which
 * the page-change listener keeps up to date.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.onboarding.OnboardingParentFragment
import app.flightmap.AppConfig
import navigation.FragmentNavigation

/**
 * mode 0 selects the next behaviour; every other value selects skip.
 */
class OnboardingNavigationClickListener(
    private val fragment: OnboardingParentFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Next button click
                val activity = fragment.activity ?: return
                val parent = fragment
                // At item 7 or above, the tap finishes onboarding instead of moving the pager.
                if ((parent.binding!!.viewPager as ViewPager2).getCurrentItem() >= 7) {
                    (parent.binding!!.nextButton as TextView).text = "lets go"

                    if (AppConfig.isOnboarded) {
                        val currentDest = FragmentNavigation.findNavController(parent).backStack.lastEntry()
                        // lastEntry is the current destination. The check keeps a second tap,
                        // arriving after navigation already left the parent, from calling navigate
                        // again.
                        if (currentDest != null && currentDest.destination.id == R.id.onboardingParentFragment) {
                            FragmentNavigation.findNavController(parent).navigate(R.id.onboardingToHomeFragment, null, null)
                        }
                        // The route event is logged even when the guard skipped navigation.
                        parent.logEvent("ob_main_to_mainF")
                    } else {
                        val currentDest = FragmentNavigation.findNavController(parent).backStack.lastEntry()
                        if (currentDest != null && currentDest.destination.id == R.id.onboardingParentFragment) {
                            // The premium screen gets "fromOnboardingParent" under "key".
                            val bundle = Bundle().apply { putString("key", "fromOnboardingParent") }
                            FragmentNavigation.findNavController(parent).navigate(R.id.premiumFragment, bundle, null)
                        }
                        parent.logEvent("ob_main_to_premium")
                    }
                } else {
                    // Log event for current page
                    when (parent.currentPage) {
                        0 -> parent.logEvent("ob1_next_click")
                        1 -> parent.logEvent("ob2_next_click")
                        2 -> parent.logEvent("ob3_next_click")
                        3 -> parent.logEvent("st_anim_next_click")
                        4 -> parent.logEvent("ob4_next_click")
                        5 -> parent.logEvent("sp_anim_next_click")
                        6 -> parent.logEvent("ob5_next_click")
                        7 -> parent.logEvent("cp_anim_next_click")
                    }

                    // Advance to next page
                    val anim = AnimationUtils.loadAnimation(activity, R.anim.fade_out)
                    (parent.binding!!.viewPager as ViewPager2).startAnimation(anim)
                    (parent.binding!!.viewPager as ViewPager2).setCurrentItem((parent.binding!!.viewPager as ViewPager2).getCurrentItem() + 1)

                    // The item is read after the move. For example, going from 6 to 7 sets "lets
                    // go" immediately, without waiting for a page-change callback.
                    if ((parent.binding!!.viewPager as ViewPager2).getCurrentItem() == 7) {
                        (parent.binding!!.nextButton as TextView).text = "lets go"
                    } else {
                        (parent.binding!!.nextButton as TextView).text = parent.getString(R.string.next)
                    }
                }
            }
            else -> {
                // Skip button click
                val parent = fragment
                // Skip events exist only for pages 0, 1, 2, 4 and 6. These are the pages where the
                // page-change listener leaves the skip button visible.
                when (parent.currentPage) {
                    0 -> parent.logEvent("ob1_skip_click")
                    1 -> parent.logEvent("ob2_skip_click")
                    2 -> parent.logEvent("ob3_skip_click")
                    4 -> parent.logEvent("ob4_skip_click")
                    6 -> parent.logEvent("ob5_skip_click")
                }
                // Same routing and back-stack guard as the final next tap, but no route event is
                // logged.
                if (AppConfig.isOnboarded) {
                    val currentDest = FragmentNavigation.findNavController(parent).backStack.lastEntry()
                    if (currentDest != null && currentDest.destination.id == R.id.onboardingParentFragment) {
                        FragmentNavigation.findNavController(parent).navigate(R.id.onboardingToHomeFragment, null, null)
                    }
                } else {
                    val currentDest = FragmentNavigation.findNavController(parent).backStack.lastEntry()
                    if (currentDest != null && currentDest.destination.id == R.id.onboardingParentFragment) {
                        val bundle = Bundle().apply { putString("key", "fromOnboardingParent") }
                        FragmentNavigation.findNavController(parent).navigate(R.id.premiumFragment, bundle, null)
                    }
                }
            }
        }
    }
}
