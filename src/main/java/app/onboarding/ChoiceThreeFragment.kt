/*
 * Inflates the third choice screen, stores its binding for ChoiceThreeClickListener to reach, and
 * attaches one listener per option row once the view exists.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.flightmap.BackNavigable
import app.press.ButtonScaler
import app.ui.binding.ChoiceThreeLayoutBinding

class ChoiceThreeFragment:BackNavigable() {

    var binding:ChoiceThreeLayoutBinding?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding=ChoiceThreeLayoutBinding.inflate(inflater,container,false)
        this.binding=binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Indices follow layoutTwo, layoutThree, layoutOne, so each row's listener checks that
        // row's image. Binding is non-null here because onCreateView ran first, and every row uses
        // the same press scale.
        ButtonScaler.attach(this.binding!!.layoutTwo).apply {
            pressScale = 0.96f
            setOnClickListener(ChoiceThreeClickListener(this@ChoiceThreeFragment, 0))
        }
        ButtonScaler.attach(this.binding!!.layoutThree).apply {
            pressScale = 0.96f
            setOnClickListener(ChoiceThreeClickListener(this@ChoiceThreeFragment, 1))
        }
        ButtonScaler.attach(this.binding!!.layoutOne).apply {
            pressScale = 0.96f
            setOnClickListener(ChoiceThreeClickListener(this@ChoiceThreeFragment, 2))
        }
    }
}
