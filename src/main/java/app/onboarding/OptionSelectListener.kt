/*
 * Click handler for the second choice page. index identifies the tapped card; the handler gives
 * that card's indicator the complete image and the other two the incomplete circle. Index 0 maps
 * to card two, 1 to card three, and any other value to card one, which matches how
 * SecondOptionCardsFragment wires its cards.
 */
package app.onboarding

import android.view.View
import com.gardarel.flightdetector.R

class OptionSelectListener(
    private val owner: SecondOptionCardsFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // owner.binding must already be set; it is read with !!.
        when (index) {
            0 -> {
                owner.binding!!.indicatorTwo.setImageResource(R.drawable.pref_image_complete)
                owner.binding!!.indicatorThree.setImageResource(R.drawable.pref_circle_incomplete)
                owner.binding!!.indicatorOne.setImageResource(R.drawable.pref_circle_incomplete)
            }
            1 -> {
                owner.binding!!.indicatorThree.setImageResource(R.drawable.pref_image_complete)
                owner.binding!!.indicatorTwo.setImageResource(R.drawable.pref_circle_incomplete)
                owner.binding!!.indicatorOne.setImageResource(R.drawable.pref_circle_incomplete)
            }
            else -> {
                // Any index other than 0 or 1 ends here; the fragment passes 2 for card one.
                owner.binding!!.indicatorOne.setImageResource(R.drawable.pref_image_complete)
                owner.binding!!.indicatorTwo.setImageResource(R.drawable.pref_circle_incomplete)
                owner.binding!!.indicatorThree.setImageResource(R.drawable.pref_circle_incomplete)
            }
        }
    }
}
