/*
 * Handles taps on ChoiceThreeFragment's option rows. The tapped index picks one image for the
 * check icon and the other two get the passive arrow, so one option shows as chosen.
 */
package app.onboarding

import com.gardarel.flightdetector.R
import android.view.View

class ChoiceThreeClickListener(private val fragment: ChoiceThreeFragment, private val i: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Index 0 checks imageTwo, 1 imageThree and any other value imageOne, mirroring the
        // fragment's layoutTwo, layoutThree, layoutOne order; a null binding makes the !! throw.
        when (i) {
            0 -> {
                fragment.binding!!.imageTwo.setImageResource(R.drawable.baseline_check_circle_24)
                fragment.binding!!.imageThree.setImageResource(R.drawable.passive_arrow)
                fragment.binding!!.imageOne.setImageResource(R.drawable.passive_arrow)
            }
            1 -> {
                fragment.binding!!.imageThree.setImageResource(R.drawable.baseline_check_circle_24)
                fragment.binding!!.imageTwo.setImageResource(R.drawable.passive_arrow)
                fragment.binding!!.imageOne.setImageResource(R.drawable.passive_arrow)
            }
            else -> {
                fragment.binding!!.imageOne.setImageResource(R.drawable.baseline_check_circle_24)
                fragment.binding!!.imageTwo.setImageResource(R.drawable.passive_arrow)
                fragment.binding!!.imageThree.setImageResource(R.drawable.passive_arrow)
            }
        }
    }
}
