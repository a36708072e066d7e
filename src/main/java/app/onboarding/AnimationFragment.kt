/*
 * Builds an onboarding page that holds a Lottie animation and a heading. onCreateView checks that
 * both views exist and keeps the animation view in a binding. onViewCreated then uses that binding
 * to load a raw animation, so it depends on onCreateView having succeeded first.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.gardarel.flightdetector.R
import layouts.AnimationLayoutBinding
import app.flightmap.BackNavigable
import app.flightmap.isDarkMode
import views.ViewLookup

class AnimationFragment : BackNavigable() {

    /**
     * Null until onCreateView finds every required view; onViewCreated reads it with !!.
     */
    var binding: AnimationLayoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_animation, container, false)
        // id holds the view being looked up, so a missing one can be reported
        var id = R.id.lottie_animation
        // Lookups run animation first, then heading. If only the heading is absent, id is
        // R.id.tv_heading when the exception is built.
        val animationView = ViewLookup.findChildViewById(id, view) as LottieAnimationView?
        if (animationView != null) {
            id = R.id.tv_heading
            // The heading must exist but is not kept in the binding.
            if (ViewLookup.findChildViewById(id, view) as TextView? != null) {
                val root = view as ConstraintLayout
                binding = AnimationLayoutBinding(root, animationView)
                return root
            }
        }
        // getResourceName turns the failed ID into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the fragment has no activity, no animation is set.
        activity?.let {
            if (isDarkMode(it)) {
                (binding!!.animation as LottieAnimationView).setAnimation(R.raw.night_mode_animation)
            } else {
                (binding!!.animation as LottieAnimationView).setAnimation(R.raw.night_mode_animation)
            }
        }

    }

}
