/*
 * Click handler for the airline detail screen; kind chooses the action. Kinds 0, 1 and 2 toggle
 * the header, footer and content sections. Each reads its fragment flag, inverts it, and hides or
 * shows the layout. It then sets the arrow to the right icon when collapsed or the downward icon
 * when expanded. Kind 3 starts the detail initializer on the IO dispatcher in the fragment's
 * lifecycle scope. Kinds 4 and 5, and any other value, all navigate up one destination.
 */
package airline.detail

import com.gardarel.flightdetector.R
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.gardarel.flightdetector.ui.detail.AirlineDetailFragment
import androidx.navigation.fragment.NavHostFragment as Extensions
import app.flightmap.defaultFlags
import app.flightmap.hideView
import app.flightmap.showView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AirlineToggleClickListener(
    val fragment: AirlineDetailFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val host = fragment
        when (kind) {
            0 -> {
                // A visible header becomes hidden; the flag and the view change in the same click,
                // so the next click reverses both.
                if (host.isHeaderVisible) {
                    host.isHeaderVisible = false
                    defaultFlags
                    hideView(host.binding.headerLayout)
                    (host.binding.headerArrow as ImageView).setImageResource(R.drawable.ic_right_arrow)
                } else {
                    (host.binding.headerArrow as ImageView).setImageResource(R.drawable.ic_downward_arrow)
                    host.isHeaderVisible = true
                    defaultFlags
                    showView(host.binding.headerLayout)
                }
            }

            1 -> {
                if (host.isFooterVisible) {
                    host.isFooterVisible = false
                    defaultFlags
                    hideView(host.binding.footerLayout)
                    (host.binding.footerArrow as ImageView).setImageResource(R.drawable.ic_right_arrow)
                } else {
                    host.isFooterVisible = true
                    defaultFlags
                    showView(host.binding.footerLayout)
                    (host.binding.footerArrow as ImageView).setImageResource(R.drawable.ic_downward_arrow)
                }

            }

            2 -> {
                // Unlike the header and footer branches, the content arrow is used without a cast.
                if (host.isContentVisible) {
                    host.isContentVisible = false
                    defaultFlags
                    hideView(host.binding.contentLayout)
                    host.binding.contentArrow.setImageResource(R.drawable.ic_right_arrow)
                } else {
                    host.isContentVisible = true
                    defaultFlags
                    showView(host.binding.contentLayout)
                    host.binding.contentArrow.setImageResource(R.drawable.ic_downward_arrow)
                }

            }

            3 -> {
                // The work runs off the main thread; lifecycleScope cancels it when the fragment's
                // lifecycle is destroyed.
                host.lifecycleScope.launch(Dispatchers.IO) {
                    AirlineDetailInitializer(host).invokeSuspend()
                }
            }

            4 -> {
                // findNavController looks up the NavController that hosts this fragment, and
                // navigateUp leaves the current destination.
                Extensions.findNavController(host).navigateUp()
            }

            5 -> {
                Extensions.findNavController(host).navigateUp()
            }

            else -> {
                Extensions.findNavController(host).navigateUp()
            }

        }
    }
}
