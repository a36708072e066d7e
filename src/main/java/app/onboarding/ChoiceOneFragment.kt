/*
 * Inflates the first choice screen and wires its three option rows to ChoiceOneClickListener. The
 * binding is kept in a public field because the listeners read it on each click to swap icons.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.flightmap.BackNavigable
import app.press.ButtonScaler
import app.ui.binding.ChoiceOneLayoutBinding

class ChoiceOneFragment : BackNavigable() {

    var binding : ChoiceOneLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ChoiceOneLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView has already run by now, so binding is set. Each row passes its own index,
        // and all three share the same press scale.
        ButtonScaler.attach(this.binding!!.layoutThree).apply {
            pressScale = 0.96f
            setOnClickListener(ChoiceOneClickListener(this@ChoiceOneFragment, 0))
        }
        ButtonScaler.attach(this.binding!!.layoutOne).apply {
            pressScale = 0.96f
            setOnClickListener(ChoiceOneClickListener(this@ChoiceOneFragment, 1))
        }
        ButtonScaler.attach(this.binding!!.layoutTwo).apply {
            pressScale = 0.96f
            setOnClickListener(ChoiceOneClickListener(this@ChoiceOneFragment, 2))
        }
    }
}
