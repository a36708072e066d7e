/*
 * Serves three unrelated lists, chosen once by which constructor builds the adapter: airlines with
 * logos, intro slides with one optional native ad page, or search-history queries. The mode stored
 * in viewType drives item count, row type, holder creation and binding, so each list field is only
 * read in its own mode. Row taps go to DispatchingClickListener with a mode-specific code. The
 * slide mode also publishes a handler into AppConfig and reads the native ad held by
 * IntroFragment. The list fields are filled from outside, and this class does not notify on
 * changes.
 */
package app.flights.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.db.schema.Airline
import app.flight.coroutines.DispatchingClickListener
import app.flight.coroutines.SearchFragmentHandler
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.showView
import app.model2.SearchHistoryModel
import app.nativead.AdType
import app.nativead.NativeAdBinder
import app.providers.ActionHandler
import app.ui.ConstraintTextBinding
import slides.AdvanceFormBinding
import texts.TextBinding
import bindings.LinearItemBinding
import com.bumptech.glide.Glide
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerDrawable
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.IntroFragment

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Typed Any because the three constructors take unrelated owners; the ad binding casts it to
     * FragmentActivity, which holds only when the slide constructor built the adapter.
     */
    val owner: Any
    /**
     * Adapter mode, not a row type: 0 for airlines, 1 for intro slides, 2 for search history,
     * fixed at construction.
     */
    val viewType: Int
    val items: MutableList<Airline> = mutableListOf()
    val radarBoxHistoryItems: MutableList<SearchHistoryModel> = mutableListOf()
    /**
     * Only set by the slide constructor; in slide mode getItemCount treats null as an empty list.
     */
    var itemSlide: MutableList<IntroSlideModel>?=null


    constructor(owner: ActionHandler) {
        this.owner = owner
        this.viewType = 0
    }

    internal constructor(owner: SearchFragmentHandler) {
        this.owner = owner
        this.viewType = 2
    }

    constructor(
        owner: FragmentActivity,
        itemSlide: MutableList<IntroSlideModel>
    ) {
        this.owner = owner
        this.viewType = 1
        this.itemSlide = itemSlide
    }

    /**
     * Only the slide mode has two row types: with exactly 4 slides, position 1 becomes the ad page
     * (1) and all others are slides (0), while with any other count every position is 0. The other
     * modes fall back to the default type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (viewType ==1){
            if (position == 1 && itemSlide?.size == 4){
                1
            }else{
                0
            }
        }else{
            super.getItemViewType(position)
        }

    }

    /**
     * The count comes from the list of the current mode, so filling a list that the mode does not
     * read changes nothing.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                items.size
            }
            1 -> {
                itemSlide?.size ?: 0
            }
            else -> {
                radarBoxHistoryItems.size
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as LinearItemHolder
                val data = items[position]
                // The logo is fetched by the airline's code, and the same code is shown as text
                // below it.
                val request = Glide.with(holder.binding.icon.context)
                    .load("https://cdn.radarbox.com/airlines/${data.code}.png")
                // Shimmer shown while the airline logo loads
                val shimmerDrawable = ShimmerDrawable()
                // An 800 ms highlight sweep that starts on its own, with base alpha 0.97 and
                // highlight alpha 0.9, drawn until the image arrives.
                shimmerDrawable.setShimmer(
                    Shimmer.AlphaHighlightBuilder()
                        .setDuration(800L)
                        .setBaseAlpha(0.97f)
                        .setHighlightAlpha(0.9f)
                        .setDirection(0)
                        .setAutoStart(true)
                        .build()
                )
                request.placeholder(shimmerDrawable).into(holder.binding.icon)
                holder.binding.icaoCode.text = data.code
                holder.binding.name.text = data.name
                // Code 19 with the Airline row is handed to DispatchingClickListener;
                // search-history rows use 25.
                holder.binding.root
                    .setOnClickListener(
                        DispatchingClickListener(
                            19,
                            holder.parentAdapter,
                            data
                        )
                    )
            }
            1 -> {
                when (holder) {
                    is ConstraintItemHolder -> {
                        val data = itemSlide?.get(position)
                        if (data != null) {
                            // A static field overwritten on every slide bind, so it ends up
                            // referring to the most recently bound slide holder.
                            AppConfig.onTitleChanged = ActionHandler(holder, 24)
                            val title = data.title
                            val description = data.description
                            holder.binding.icon.setImageResource(data.imageId)
                            holder.binding.title.text = title
                            holder.binding.description.text = description
                            // Highlight the indicator group of the current slide; with 4 items the ad page sits at 1
                            if (holder.parentAdapter.itemSlide?.size == 4) {
                                // With 4 slides the ad takes position 1, so slides 0, 2 and 3 map
                                // to group3, group2 and group1; for example, position 2 shows
                                // group2 and hides the other two. A position outside these cases
                                // leaves the recycled view's group visibility as it was.
                                when (holder.bindingAdapterPosition) {
                                    0 -> {
                                        showView(holder.binding.group3)
                                        hideView(holder.binding.group2)
                                        hideView(holder.binding.group1)
                                    }
                                    2 -> {
                                        hideView(holder.binding.group3)
                                        showView(holder.binding.group2)
                                        hideView(holder.binding.group1)
                                    }
                                    3 -> {
                                        hideView(holder.binding.group3)
                                        hideView(holder.binding.group2)
                                        showView(holder.binding.group1)
                                    }
                                }
                            } else {
                                // Without the ad page, positions 0, 1 and 2 map to group3, group2
                                // and group1 in turn.
                                when (holder.bindingAdapterPosition) {
                                    0 -> {
                                        showView(holder.binding.group3)
                                        hideView(holder.binding.group2)
                                        hideView(holder.binding.group1)
                                    }
                                    1 -> {
                                        hideView(holder.binding.group3)
                                        showView(holder.binding.group2)
                                        hideView(holder.binding.group1)
                                    }
                                    2 -> {
                                        hideView(holder.binding.group3)
                                        hideView(holder.binding.group2)
                                        showView(holder.binding.group1)
                                    }
                                }
                            }
                        }

                    }
                    is ConstraintTextHolder -> {
                         // With no loaded ad, the ad holder is left unpopulated.
                         if (IntroFragment.nativeAd != null) {
                            val binder =
                                NativeAdBinder(holder.parentAdapter.owner as FragmentActivity)
                            binder.populateAdView(
                                IntroFragment.nativeAd,
                                holder.binding.container,
                                holder.binding.frame,
                                AdType.NATIVE_FULL
                            )
                        }
                    }
                }
            }
            else -> {
                holder as TextItemHolder
                // Taps pass the SearchHistoryModel with code 25; only its query text is shown.
                val data = radarBoxHistoryItems[position]
                holder.binding.textView.text = data.query
                holder.binding.textView.setOnClickListener(
                    DispatchingClickListener(
                        25,
                        holder.parentAdapter,
                        data
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Branches on the adapter mode first and, in slide mode only, on the row type from
        // getItemViewType: 1 yields the ad holder, anything else a slide holder.
        return when (this.viewType) {
            0 -> {
                LinearItemHolder(
                    this,
                    LinearItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }
            1 -> {
               if (viewType == 1){
                    ConstraintTextHolder(
                        this,
                        ConstraintTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    )
                }else{
                   ConstraintItemHolder(
                       this,
                       AdvanceFormBinding.inflate(
                           LayoutInflater.from(parent.context),
                           parent,
                           false
                       )
                   )
                }
            }
            else -> {
                // The cast requires the root view of layout_text to be a TextView.
                TextItemHolder(
                    this,
                    TextBinding(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.layout_text, parent, false) as TextView
                    )
                )
            }
        }
    }
}
