/*
 * Builds the second three-card choice page, with the same required views and the same lookup order
 * as the first choice page but a different layout. It binds the cards and indicators into a
 * ChoiceLayoutBinding. onViewCreated gives each card a ButtonScaler shrinking it to 96% while
 * pressed. Clicks are delegated to OptionSelectListener, which reads this fragment's binding to
 * swap the indicator images.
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

class SecondOptionCardsFragment : BackNavigable() {

    /**
     * Null until onCreateView succeeds; OptionSelectListener reads it with !! when a card is
     * tapped.
     */
    var binding: ChoiceLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_second_option_cards, container, false)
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
                                // tv_question is required but not bound.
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
        // Thrown for the first missing view, so the fragment never shows a partly bound layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener index is not the card number: card two gets 0, card three gets 1, card one
        // gets 2.
        ButtonScaler.attach(binding!!.cardTwo).apply {
            pressedScale = 0.96f
            setOnClick(OptionSelectListener(this@SecondOptionCardsFragment, 0))
        }

        ButtonScaler.attach(binding!!.cardThree).apply {
            pressedScale = 0.96f
            setOnClick(OptionSelectListener(this@SecondOptionCardsFragment, 1))
        }

        ButtonScaler.attach(binding!!.cardOne).apply {
            pressedScale = 0.96f
            setOnClick(OptionSelectListener(this@SecondOptionCardsFragment, 2))
        }
    }

}
