/*
 * Inflates the animation screen and loads a dark or light raw animation resource into its
 * animation view, chosen by isDarkMode for the host activity.
 */
package app.onboarding

import com.gardarel.flightdetector.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.flightmap.BackNavigable
import app.flightmap.isDarkMode
import layouts.AnimationLayoutBinding

class ThemeAnimationFragment:BackNavigable() {

    var binding:AnimationLayoutBinding?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding=AnimationLayoutBinding.inflate(inflater,container,false)
        this.binding=binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityContext=this@ThemeAnimationFragment.activity
        // activity is null when the fragment is not attached; then no animation is set and the
        // view keeps whatever its layout defines.
        if(activityContext!=null) {
            if (isDarkMode(activityContext)) {
                this.binding!!.animation.setAnimation(R.raw.dark)
            } else {
                this.binding!!.animation.setAnimation(R.raw.light)
            }
        }

    }


}
