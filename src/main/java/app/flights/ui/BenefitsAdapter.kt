/*
 * Shows a fixed list in one of two row styles, chosen once by the constructor's viewType. Mode 0
 * binds BenefitsModel items into a row with an icon, a title and a subtitle. Any other value binds
 * PremiumModel items into a row with one text and two icons. Bindings are built by hand after
 * inflation: each required child is checked in turn, and a null one throws. Item types must match
 * the mode, or binding throws ClassCastException.
 */
package app.flights.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintSimpleBinding
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.models.BenefitsModel
import com.gardarel.flightdetector.models.PremiumModel
import app.ui.binding.SingleItemBinding

class BenefitsAdapter(val items : List<Any?>, val viewType : Int)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both modes show one row per item.
     */
    override fun getItemCount(): Int = when(viewType){
        0 -> items.size
        else -> items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Qualified with this@ because the viewType parameter shadows the field; the parameter
        // stays 0 here, since getItemViewType is not overridden.
        when(this@BenefitsAdapter.viewType){
            0 -> {
                // attachToRoot is false because RecyclerView adds the row itself; parent is passed
                // only so that its layout params are applied.
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.r_single_item, parent, false)
                // viewId always holds the ID checked last, so on failure the exception names the
                // first missing view; a null title, for example, gives a message ending in
                // id/title.
                var viewId: Int = R.id.background
                // The background view only has to exist; the binding takes the root itself, cast
                // to ConstraintLayout.
                if (T8.l.g<ConstraintLayout>(R.id.background, rootView) != null) {

                    viewId = R.id.icon
                    val icon: ImageView? = T8.l.g(R.id.icon, rootView)

                    if (icon != null) {

                        viewId = R.id.title
                        val title: TextView? = T8.l.g(R.id.title, rootView)

                        if (title != null) {

                            viewId = R.id.subtitle
                            val subtitle: TextView? = T8.l.g(R.id.subtitle, rootView)

                            if (subtitle != null) {
                                val binding = SingleItemBinding(
                                    rootView as ConstraintLayout,
                                    icon,
                                    title,
                                    subtitle
                                )
                                return SingleItemHolder(binding)
                            }
                        }
                    }
                }
                val missingId: String = rootView.resources.getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            else -> {
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.r_constraint_simple, parent, false)

                var viewId: Int = R.id.config
                val config: ImageView? = T8.l.g(R.id.config, rootView)

                if (config != null) {

                    viewId = R.id.cache
                    val cache: ImageView? = T8.l.g(R.id.cache, rootView)

                    if (cache != null) {

                        viewId = R.id.queue
                        val queue: TextView? = T8.l.g(R.id.queue, rootView)

                        if (queue != null) {
                            val binding = ConstraintSimpleBinding(
                                rootView as ConstraintLayout,
                                config,
                                cache,
                                queue
                            )
                            return ConstraintSimpleHolder(binding)
                        }

                    }
                }
                val missingId: String = rootView.resources.getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // These casts rely on onCreateViewHolder having used the same mode, which holds because
        // viewType is a val fixed for the adapter's lifetime.
        when(this@BenefitsAdapter.viewType){
            0 -> {
                val itemHolder = holder as SingleItemHolder
                val benefit = items[position] as BenefitsModel
                itemHolder.binding.apply {
                    icon.setImageResource(benefit.icon)
                    title.setText(benefit.text1)
                    subtitle.setText(benefit.text2)
                }
            }

            else -> {
                val itemHolder = holder as ConstraintSimpleHolder
                // Premium mode: the text goes to queue, plusIcon to the cache image and basicIcon
                // to the config image.
                val benefit = items[position] as PremiumModel
                itemHolder.binding.apply {
                    queue.setText(benefit.text)
                    cache.setImageResource(benefit.plusIcon)
                    config.setImageResource(benefit.basicIcon)
                }
            }
        }
    }
}
