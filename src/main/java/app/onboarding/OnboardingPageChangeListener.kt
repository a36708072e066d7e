/*
 * Reacts to page changes in the onboarding pager of the parent fragment. In mode 0 it only
 * relabels the next button. In any other mode it stores the page in parent.currentPage, logs a
 * per-page event, and highlights one of five step dots with matching step text. On the animation
 * pages 3, 5 and 7 it hides the dots, the skip button and the step text. The stored currentPage is
 * what the navigation click listener reads when it logs taps.
 */
package app.onboarding

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.onboarding.OnboardingParentFragment
import compat.ContextColors
import pager.PageChangeCallback

class OnboardingPageChangeListener(
    private val fragment: OnboardingParentFragment,
    private val mode: Int
) : PageChangeCallback() {

    override fun onPageSelected(i: Int) {
        when (mode) {
            0 -> {
                // Updates the next button text
                Log.e("onPageSelected", "onPageSelected: $i")
                val parent = fragment

                // Matches the click listener: page 7 shows "lets go", every other page shows the
                // next string.
                if (i == 7) {
                    (parent.binding!!.nextButton as TextView).text = "lets go"
                } else {
                    (parent.binding!!.nextButton as TextView).text = parent.getString(R.string.next)
                }
            }
            else -> {
                // Tracks the page and updates dots, step text and controls
                val parent = fragment
                // Stored first, so taps that happen after this callback are logged against the new
                // page.
                parent.currentPage = i

                // Log event for current page
                when (i) {
                    0 -> parent.logEvent("ob1_created")
                    1 -> parent.logEvent("ob2_created")
                    2 -> parent.logEvent("ob3_created")
                    3 -> parent.logEvent("st_anim_dspld")
                    4 -> parent.logEvent("ob4_created")
                    5 -> parent.logEvent("sp_anim_dspld")
                    6 -> parent.logEvent("ob5_created")
                    7 -> parent.logEvent("cp_anim_dspld")
                }

                Log.e("positionSlider", "onPageSelected: $i")
                val validPages = listOf(0, 1, 2, 4, 6)

                // Maps questionnaire pages to dots. Pages 0, 1, 2, 4 and 6 become 0..4; for
                // example, page 4 gives 2 and "Step 3 of 5". Any other page gives -1 and leaves
                // the dots and text as they were.
                val dotPosition = validPages.indexOf(i)

                if (dotPosition in 0..4) {
                    // Iterates parent.pageCount entries of parent.dots, so dots needs at least
                    // that many. Only the entry at dotPosition gets the selected drawable.
                    for (index in 0 until parent.pageCount) {
                        parent.dots[index].setImageDrawable(
                            ContextColors.getDrawable(
                                parent.requireContext(),
                                if (index == dotPosition) {
                                    R.drawable.anim_step_selected
                                } else {
                                    R.drawable.anim_step_selected_icon
                                }
                            )
                        )
                    }
                    (parent.binding!!.stepText as TextView).text = "Step ${dotPosition + 1} of 5"
                }

                val visibleAnimationPages = listOf(3, 5, 7)


                // Pages 3, 5 and 7 show an animation, so the step controls are removed with GONE,
                // which frees their layout space. Every other page restores them.
                if (visibleAnimationPages.contains(i)) {
                    (parent.binding!!.dotsLayout as LinearLayout).visibility = View.GONE
                    (parent.binding!!.skipButton as TextView).visibility = View.GONE
                    (parent.binding!!.stepText as TextView).visibility = View.GONE
                } else {
                    (parent.binding!!.dotsLayout as LinearLayout).visibility = View.VISIBLE
                    (parent.binding!!.skipButton as TextView).visibility = View.VISIBLE
                    (parent.binding!!.stepText as TextView).visibility = View.VISIBLE
                }
            }
        }
    }
}
