/*
 * Toggles one of two collapsible sections on the aircraft detail screen: kind 0 handles the
 * details layout and any other kind handles the image list. Each click reads the fragment's flag
 * for that section and inverts it. It then hides or shows the view and swaps the arrow between the
 * right icon (collapsed) and the downward icon (expanded). The flag and the arrow stay in step as
 * long as nothing else changes either one.
 */
package airline.detail

import com.gardarel.flightdetector.R
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardarel.flightdetector.ui.detail.AircraftDetailFragment
import app.flightmap.defaultFlags
import app.flightmap.hideView
import app.flightmap.showView

class AircraftToggleClickListener(
    val fragment: AircraftDetailFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val host = fragment
        when (kind) {
            0 -> {
                // The flag is read before it changes, so a click on an expanded section collapses
                // it and the next click expands it again.
                if (host.showDetails) {
                    host.showDetails = false
                    defaultFlags
                    hideView(host.binding.detailsLayout as ConstraintLayout)
                    (host.binding.detailsArrow as ImageView).setImageResource(R.drawable.ic_right_arrow)
                } else {
                    (host.binding.detailsArrow as ImageView).setImageResource(R.drawable.ic_downward_arrow)
                    // Here the arrow is set before the layout is shown, while the collapse branch
                    // sets it after hiding; the end state is the same either way.
                    host.showDetails = true
                    defaultFlags
                    showView(host.binding.detailsLayout as ConstraintLayout)
                }
            }

            else -> {
                if (host.showImage) {
                    host.showImage = false
                    defaultFlags
                    hideView(host.binding.imagesList as RecyclerView)
                    (host.binding.imagesArrow as ImageView).setImageResource(R.drawable.ic_right_arrow)
                } else {
                    host.showImage = true
                    defaultFlags
                    showView(host.binding.imagesList as RecyclerView)
                    (host.binding.imagesArrow as ImageView).setImageResource(R.drawable.ic_downward_arrow)
                }
            }
        }
    }
}
