/*
 * Builds a choice page with three cards, each paired with an indicator image, plus a question
 * text. onCreateView checks each required view in order and binds the cards and indicators.
 * onViewCreated gives each card a ButtonScaler that shrinks it to 96% while pressed. On click, a
 * card shows the selected image on its own indicator and the circle on the other two. After any
 * click, only the tapped card looks chosen. No field here records the choice; it exists only in
 * the images.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ChoiceLayoutBinding
import com.gardarel.flightdetector.R
import app.flightmap.BackNavigable
import app.press.ButtonScaler
import views.ViewLookup

class OptionCardsFragment : BackNavigable() {

    /**
     * Set only when every lookup succeeds; onViewCreated dereferences it with !!, so it needs
     * onCreateView first.
     */
    var binding: ChoiceLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_option_cards, container, false)
        // id holds the view being looked up, so a missing one can be reported
        var id = R.id.card_one
        val cardOne = ViewLookup.findChildViewById(id, view) as ConstraintLayout?
        if (cardOne != null) {
            id = R.id.card_two
            val cardTwo = ViewLookup.findChildViewById(id, view) as ConstraintLayout?
            if (cardTwo != null) {
                id = R.id.card_three
                val cardThree = ViewLookup.findChildViewById(id, view) as ConstraintLayout?
                if (cardThree != null) {
                    id = R.id.indicator_one
                    val indicatorOne = ViewLookup.findChildViewById(id, view) as ImageView?
                    if (indicatorOne != null) {
                        id = R.id.indicator_two
                        val indicatorTwo = ViewLookup.findChildViewById(id, view) as ImageView?
                        if (indicatorTwo != null) {
                            id = R.id.indicator_three
                            val indicatorThree = ViewLookup.findChildViewById(id, view) as ImageView?
                            if (indicatorThree != null) {
                                id = R.id.tv_question
                                // The question text must be present but is not stored in the
                                // binding.
                                if (ViewLookup.findChildViewById(id, view) as TextView? != null) {
                                    val root = view as ConstraintLayout
                                    binding = ChoiceLayoutBinding(
                                        root, cardOne, cardTwo, cardThree,
                                        indicatorOne, indicatorTwo, indicatorThree
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; inflation fails instead of returning a half-bound
        // view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each card controls the indicator with the same number. Every handler sets all three
        // images, so whichever card was chosen before is cleared, whatever the prior state.
        ButtonScaler.attach(binding!!.cardTwo).apply {
            // 0.96f is the scale applied while the card is held down.
            pressedScale = 0.96f
            setOnClick {
                binding!!.indicatorTwo.setImageResource(R.drawable.markdown_incomplete_img)
                binding!!.indicatorThree.setImageResource(R.drawable.markdown_incomplete_circle)
                binding!!.indicatorOne.setImageResource(R.drawable.markdown_incomplete_circle)
            }
        }

        ButtonScaler.attach(binding!!.cardThree).apply {
            pressedScale = 0.96f
            setOnClick {
                binding!!.indicatorThree.setImageResource(R.drawable.markdown_incomplete_img)
                binding!!.indicatorTwo.setImageResource(R.drawable.markdown_incomplete_circle)
                binding!!.indicatorOne.setImageResource(R.drawable.markdown_incomplete_circle)
            }
        }

        ButtonScaler.attach(binding!!.cardOne).apply {
            pressedScale = 0.96f
            setOnClick {
                binding!!.indicatorOne.setImageResource(R.drawable.markdown_incomplete_img)
                binding!!.indicatorTwo.setImageResource(R.drawable.markdown_incomplete_circle)
                binding!!.indicatorThree.setImageResource(R.drawable.markdown_incomplete_circle)
            }
        }
    }

}
