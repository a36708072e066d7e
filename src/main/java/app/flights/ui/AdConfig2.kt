/*
 * Drives nine kinds of RecyclerView rows from one adapter class. Each constructor overload fixes
 * viewType, stores a host and a listener, and creates either an ArrayList or an AsyncListDiffer as
 * the backing store in items. The three overridden methods branch on that stored viewType, not on
 * RecyclerView's per-position type. So getItemCount reads the matching store, onCreateViewHolder
 * builds the matching binding and holder, and onBindViewHolder fills the row and installs click
 * listeners that carry the adapter and the row's item. Differ-backed types receive rows through
 * submitList, and list-backed types read whatever their ArrayList holds. Bind code casts host and
 * items to what the chosen constructor stored, so the constructor decides which branch can run
 * without a cast failure.
 */
package app.flights.ui

import com.gardarel.flightdetector.R
import app.db.cache.AirlineItem
import app.bindings.AirlineCardItemBinding
import app.bindings.AirlineRowBinding
import app.bindings.AirlineSearchItemBinding
import app.bindings.FlightHistoryItemBinding
import app.bindings.LanguageItemBinding
import app.bindings.MapTypeItemBinding
import app.bindings.TopFlightItemBinding
import app.callbacks.ActionLambda
import app.providers.ActionHandler
import androidx.core.content.ContextCompat as ContextColors
import app.flight.coroutines.DispatchingClickListener
import app.flight.coroutines.LanguageSelectCallback
import app.flight.coroutines.NearbyInterstitialHandler
import app.flight.coroutines.SearchSheetAction
import app.flightmap.AppConfig
import app.bindings.FlightStatusItemBinding
import app.flightmap.hideView
import app.flightmap.setViewVisible
import app.flightmap.showView
import app.flights2.ItemsCallback
import app.flights2.ListFragmentCallback
import app.flightstatus.FlightStatusCallback
import app.maptype.MapTypeCallback
import app.model2.AirlineModel
import app.model2.AirportModel
import app.press.ButtonScaler
import app.search.AirlineSearchCallback
import views.ListUtils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerDrawable
import com.facebook.shimmer.Shimmer
import com.gardarel.flightdetector.models.LanguagesModel
import com.gardarel.flightdetector.models.flight.FlightDetail
import com.gardarel.flightdetector.models.flight.TopFlightModel
import com.gardarel.flightdetector.ui.LanguagesFragment
import com.gardarel.flightdetector.ui.MapFragment

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

// One adapter for several lists; viewType selects the item layout, holder and backing list.
class AdConfig2 : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once by the constructor and never changed; every switch in the class keys on this value,
     * so one adapter instance serves only one row kind.
     */
    @JvmField
    val viewType: Int
    /**
     * Holds a Context, a LanguagesFragment, a MapFragment or, for types 6 and 7, a callback; bind
     * code casts it to Context for types 0, 2 and the history type, to LanguagesFragment for type
     * 3 and to MapFragment for type 4.
     */
    @JvmField
    val host: Any
    /**
     * Typed Any so each constructor can take its own callback type; it is not read inside this
     * class, and the click listeners receive the adapter itself, on which this field is public.
     */
    @JvmField
    val listener: Any
    /**
     * An ArrayList for types 2, 4, 6, 7 and 8, an AsyncListDiffer for types 0, 1, 3 and 5; every
     * reader casts to the store its viewType implies, and a mismatched cast throws
     * ClassCastException.
     */
    @JvmField
    val items: Any

    /**
     * Airline rows (type 6) backed by a plain list of AirlineModel; here host and listener share
     * the same callback type.
     */
    constructor(host: ItemsCallback, listener: ItemsCallback) : super() {
        this.viewType = 6
        this.host = host
        this.listener = listener
        items = ArrayList<AirlineModel>()
    }

    /**
     * Airport rows (type 7) backed by a plain list of AirportModel; they reuse the airline row
     * layout when inflated.
     */
    constructor(host: ListFragmentCallback, listener: ListFragmentCallback) : super() {
        this.viewType = 7
        this.host = host
        this.listener = listener
        items = ArrayList<AirportModel>()
    }

    /**
     * Airline search results (type 1); the differ compares old and new lists off the main thread
     * whenever submitList is called.
     */
    constructor(host: Context, listener: AirlineSearchCallback) : super() {
        this.viewType = 1
        this.host = host
        this.listener = listener
        items = AsyncListDiffer<Any>(this, ItemDiffCallback(2))
    }

    /**
     * Airport cards (type 5) backed by a differ, with the listener typed as
     * NearbyInterstitialHandler.
     */
    constructor(host: Context, listener: NearbyInterstitialHandler) : super() {
        this.viewType = 5
        this.host = host
        this.listener = listener
        items = AsyncListDiffer<Any>(this, ItemDiffCallback(5))
    }

    /**
     * Top flights (type 2); the extra Byte parameter makes this overload distinct from the one
     * above, whose first two parameter types match, and it selects a plain list of TopFlightModel
     * instead of a differ.
     */
    constructor(host: Context, listener: NearbyInterstitialHandler, list: Byte) : super() {
        this.viewType = 2
        this.host = host
        this.listener = listener
        items = ArrayList<TopFlightModel>()
    }

    /**
     * Also type 5, so an ActionHandler listener gets the same airport card rows and differ as the
     * NearbyInterstitialHandler overload.
     */
    constructor(host: Context, listener: ActionHandler) : super() {
        this.viewType = 5
        this.host = host
        this.listener = listener
        items = AsyncListDiffer<Any>(this, ItemDiffCallback(5))
    }

    /**
     * Flight history (type 8), which every switch in the class handles in its else branch.
     */
    constructor(host: Context, listener: SearchSheetAction) : super() {
        this.viewType = 8
        this.host = host
        this.listener = listener
        items = ArrayList<FlightDetail>()
    }

    /**
     * Flight status rows (type 0); host must be a Context because the status tint lookup in bind
     * casts it to one.
     */
    constructor(host: Context, listener: FlightStatusCallback) : super() {
        this.viewType = 0
        this.host = host
        this.listener = listener
        items = AsyncListDiffer<Any>(this, ItemDiffCallback(0))
    }

    /**
     * Language list (type 3); host is the fragment whose languageCode marks the checked row during
     * bind.
     */
    constructor(fragment: LanguagesFragment, listener: LanguageSelectCallback) : super() {
        this.viewType = 3
        this.host = fragment
        this.listener = listener
        items = AsyncListDiffer<Any>(this, ItemDiffCallback(4))
    }

    /**
     * Map type picker (type 4); rows are plain type-name strings, and the fragment's mapType marks
     * the checked one.
     */
    constructor(fragment: MapFragment, listener: MapTypeCallback) : super() {
        this.viewType = 4
        this.host = fragment
        this.listener = listener
        items = ArrayList<String>()
    }

    /**
     * Fills one row for the adapter's single viewType; position indexes the differ's currentList
     * or the ArrayList, and listeners are re-created on each bind so a recycled view always
     * dispatches for its current item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val flightHolder = holder as FlightStatusHolder
                val detail = (items as AsyncListDiffer<*>).currentList[position] as FlightDetail
                // Uses the holder's bindingAdapterPosition, not the position argument, to pick the
                // header: only the first row shows headerLayout, and every other row hides it, so
                // a recycled first-row view loses its header again.
                val bindingAdapterPosition = flightHolder.bindingAdapterPosition
                val binding = flightHolder.binding
                if (bindingAdapterPosition == 0) {
                    (binding.headerLayout as LinearLayout).showView()
                } else {
                    (binding.headerLayout as LinearLayout).hideView()
                }
                // The row click goes to a DispatchingClickListener built with the number 13, the
                // holder's adapter and this detail.
                val adapter = flightHolder.adapter
                (binding.root as ConstraintLayout).setOnClickListener(DispatchingClickListener(13, adapter, detail))
                val statusText = binding.statusText as TextView
                // TextView needs isSelected set for marquee scrolling when its layout enables
                // that; several name fields below do the same.
                statusText.isSelected = true
                // Falls back from flightCode to planeNumber to the literal N/A; isNullOrEmpty
                // treats null and empty alike, so flightCode "" with planeNumber "X1" shows X1.
                val flightCode = if (!detail.flightCode.isNullOrEmpty()) {
                    detail.flightCode
                } else if (!detail.planeNumber.isNullOrEmpty()) {
                    detail.planeNumber
                } else {
                    "N/A"
                }
                (binding.flightCodeText as TextView).text = flightCode
                val departureCode = if (!detail.departureCityCode.isNullOrEmpty()) detail.departureCityCode else "N/A"
                (binding.departureCodeText as TextView).text = departureCode
                val arrivalCode = if (!detail.arrivalCityCode.isNullOrEmpty()) detail.arrivalCityCode else "N/A"
                (binding.arrivalCodeText as TextView).text = arrivalCode
                // Departure prefers departureTime over departureTime2, then appends the zone in
                // parentheses with no space: 10:30 and zone UTC give 10:30(UTC), and a missing
                // zone gives 10:30(N/A).
                val departureTime = if (!detail.departureTime.isNullOrEmpty()) {
                    detail.departureTime
                } else if (!detail.departureTime2.isNullOrEmpty()) {
                    detail.departureTime2
                } else {
                    "N/A"
                }
                val departureZone = if (!detail.departureTimeZone.isNullOrEmpty()) detail.departureTimeZone else "N/A"
                (binding.departureTimeText as TextView).text = departureTime + "(" + departureZone + ")"
                // Arrival text uses the same fallback order and the same time(zone) format as
                // departure.
                val arrivalTime = if (!detail.arrivalTime.isNullOrEmpty()) {
                    detail.arrivalTime
                } else if (!detail.arrivalTime2.isNullOrEmpty()) {
                    detail.arrivalTime2
                } else {
                    "N/A"
                }
                val arrivalZone = if (!detail.arrivalTimeZone.isNullOrEmpty()) detail.arrivalTimeZone else "N/A"
                (binding.arrivalTimeText as TextView).text = arrivalTime + "(" + arrivalZone + ")"
                // The label shows the raw status string; the tint below is chosen only for the
                // listed values.
                statusText.text = if (!detail.status.isNullOrEmpty()) detail.status else "N/A"
                // The statuses live and scheduled share a tint, as do in-flight and estimated; any
                // other value, and an empty status, sets no tint in this branch.
                if (!detail.status.isNullOrEmpty()) {
                    when (detail.status) {
                        "landed" -> statusText.backgroundTintList =
                            ContextColors.getColorStateList(adapter.host as Context, R.color.status_landed)
                        "estimated" -> statusText.backgroundTintList =
                            ContextColors.getColorStateList(adapter.host as Context, R.color.status_estimated)
                        "scheduled" -> statusText.backgroundTintList =
                            ContextColors.getColorStateList(adapter.host as Context, R.color.status_scheduled)
                        "live" -> statusText.backgroundTintList =
                            ContextColors.getColorStateList(adapter.host as Context, R.color.status_scheduled)
                        "cancelled" -> statusText.backgroundTintList =
                            ContextColors.getColorStateList(adapter.host as Context, R.color.status_cancelled)
                        "in-flight" -> statusText.backgroundTintList =
                            ContextColors.getColorStateList(adapter.host as Context, R.color.status_estimated)
                        else -> {}
                    }
                }
            }
            1 -> {
                val searchHolder = holder as AirlineSearchHolder
                val item = (items as AsyncListDiffer<*>).currentList[position] as AirlineItem
                // The row click dispatches with the number 15 and this AirlineItem; the code, name
                // and country fields come straight from the item with no N/A fallback.
                val binding = searchHolder.binding
                (binding.root as ConstraintLayout).setOnClickListener(DispatchingClickListener(15, searchHolder.adapter, item))
                val codeText = binding.codeText as TextView
                codeText.text = item.iataCode
                val nameText = binding.nameText as TextView
                nameText.text = item.name
                val countryText = binding.countryText as TextView
                countryText.text = item.country
                nameText.isSelected = true
                countryText.isSelected = true
                // All three text fields are selected so each can scroll when its text is longer
                // than the view.
                codeText.isSelected = true
            }
            2 -> {
                val topFlightHolder = holder as TopFlightHolder
                // Type 2 indexes the plain list directly, so no diffing happens for these rows.
                val model = (items as ArrayList<*>)[position] as TopFlightModel
                val adapter = topFlightHolder.adapter
                val binding = topFlightHolder.binding
                // All top-flight binding runs in one try block: if flightDetail is shorter than an
                // index read or holds another type, the exception is logged and the row keeps only
                // what was set before it. For example, a 20-entry array lets the listeners, logo
                // request, callsign and airline code run, then stops at the read of index 23.
                try {
                    val detailsLink = binding.viewDetailsText as TextView
                    val progressBar = binding.progressBar as SeekBar
                    // The details link and the whole card both get a TopFlightClickListener for
                    // this model, told apart by the last argument: 0 for the link, 1 for the card.
                    detailsLink.setOnClickListener(TopFlightClickListener(adapter, model, 0))
                    // The card's click is installed through ButtonScaler with a scale of 0.95
                    // rather than through setOnClickListener on the card.
                    val scaler = ButtonScaler.of(binding.root as CardView)
                    scaler.scale = 0.95f
                    scaler.setClickListener(TopFlightClickListener(adapter, model, 1))
                    val underlinedText = binding.viewDetailsText as TextView
                    // The bitwise or adds flag value 8 to the paint flags while keeping every flag
                    // already set.
                    underlinedText.paintFlags = underlinedText.paintFlags or 8
                    // Disabling the SeekBar stops the user from dragging it, so it only displays
                    // the progress set below.
                    progressBar.isEnabled = false
                    val requestManager = Glide.with(adapter.host as Context)
                    // The logo file name is index 12, the same entry shown as airline code; a null
                    // there makes the cast to String throw, which lands in the catch before any
                    // text is set.
                    val request = requestManager.load(
                        "https://cdn.radarbox.com/airlines/" + (model.flightDetail[12] as String) + ".png"
                    )
                    // The shimmer drawable stands in until Glide delivers the image: an 800 ms
                    // cycle, base alpha 0.97, highlight alpha 0.9, started automatically.
                    val shimmerDrawable = ShimmerDrawable()
                    shimmerDrawable.setShimmer(Shimmer.AlphaHighlightBuilder().setDuration(800L).setBaseAlpha(0.97f).setHighlightAlpha(0.9f).setDirection(0).setAutoStart(true).build())
                    // centerCrop scales the loaded logo to fill the ImageFilterView and crops
                    // whatever overflows.
                    request.placeholder(shimmerDrawable).centerCrop().into(binding.logoImage as ImageFilterView)
                    // flightDetail is a positional array of values
                    (binding.callsignText as TextView).text =
                        if (model.flightDetail[0] != null) model.flightDetail[0] as String else "N/A"
                    (binding.airlineCodeText as TextView).text =
                        if (model.flightDetail[12] != null) model.flightDetail[12] as String else "N/A"
                    (binding.arrivalText as TextView).text =
                        if (model.flightDetail[23] != null) model.flightDetail[23] as String else "N/A"
                    (binding.departureText as TextView).text =
                        if (model.flightDetail[21] != null) model.flightDetail[21] as String else "N/A"
                    (binding.aircraftTypeText as TextView).text =
                        if (model.flightDetail[10] != null) model.flightDetail[10] as String else "N/A"
                    (binding.registrationText as TextView).text =
                        if (model.flightDetail[11] != null) model.flightDetail[11] as String else "N/A"
                    // The info line is the localized label, one space, then index 26 or N/A.
                    val infoText = binding.infoText as TextView
                    val label = (adapter.host as Context).getString(R.string.search_top_flight_info)
                    var value = "N/A"
                    if (model.flightDetail[26] != null) {
                        value = model.flightDetail[26] as String
                    }
                    infoText.text = label + " " + value
                    // the last entry holds the flight progress
                    val progress = if (model.flightDetail[model.flightDetail.size - 1] != null) {
                        (model.flightDetail[model.flightDetail.size - 1] as Double).toInt()
                    } else {
                        0
                    }
                    // The last entry is read as a Double and truncated toward zero, so 63.8
                    // becomes 63; a null last entry gives 0.
                    progressBar.progress = progress
                } catch (e: Exception) {
                    // The log line carries only the exception message under a fixed tag, and the
                    // row stays partly bound.
                    Log.i("akhdgfldafd", "error " + e.message)
                }
            }
            3 -> {
                // Language rows read from the differ's currentList; the radio text is the model's
                // name and the flag image is its drawable resource.
                val languageHolder = holder as LanguageItemHolder
                val model = (items as AsyncListDiffer<*>).currentList[position] as LanguagesModel
                val binding = languageHolder.binding
                (binding.languageRadio as RadioButton).text = model.name
                val adapter = languageHolder.adapter
                // The radio button and the flag image both get a LanguageClickListener for this
                // model: 0 for the radio, 1 for the flag.
                val radioClick = LanguageClickListener(adapter, model, 0)
                val languageRadio = binding.languageRadio as RadioButton
                languageRadio.setOnClickListener(radioClick)
                val flagClick = LanguageClickListener(adapter, model, 1)
                val flagImage = binding.flagImage as ImageFilterView
                flagImage.setOnClickListener(flagClick)
                flagImage.setImageResource(model.flag)
                // A row is checked when its code equals the fragment's languageCode; both branches
                // set isChecked and the background, so a recycled row never keeps another row's
                // selection.
                val isSelected = model.code == (adapter.host as LanguagesFragment).languageCode
                val container = binding.container as ConstraintLayout
                if (isSelected) {
                    languageRadio.isChecked = true
                    container.setBackgroundResource(R.drawable.language_selected_bg)
                } else {
                    languageRadio.isChecked = false
                    // container is the same ConstraintLayout as the row root, as built in
                    // onCreateViewHolder, so this clears the whole row's background.
                    container.background = null
                }
            }
            4 -> {
                // Map type rows show the type name, and the preview image, not the row, carries
                // the click.
                val mapTypeHolder = holder as MapTypeHolder
                val mapType = (items as ArrayList<*>)[position] as String
                val binding = mapTypeHolder.binding
                (binding.nameText as TextView).text = mapType
                val previewImage = binding.previewImage as ImageFilterView
                val scaler = ButtonScaler.of(previewImage)
                scaler.scale = 0.95f
                val adapter = mapTypeHolder.adapter
                // The click goes through the scaler on the preview image, with the number 20 and
                // the type name.
                scaler.setClickListener(DispatchingClickListener(20, adapter, mapType))
                (binding.checkIcon as ImageView).setViewVisible((adapter.host as MapFragment).mapType == mapType)
                // Premium users see no premium icon; others see it only on the Hybrid row, so a
                // non-premium user sees it on Hybrid but not on Satellite.
                val isPremium = AppConfig.isPremium
                val premiumIcon = binding.premiumIcon as ImageFilterView
                if (isPremium) {
                    premiumIcon.hideView()
                } else {
                    premiumIcon.setViewVisible(mapType == "Hybrid")
                }
                // The preview is matched by exact name; any unlisted name, including one with
                // different letter case, falls back to the terrain drawable.
                when (mapType) {
                    "Satellite" -> previewImage.setImageResource(R.drawable.map_type_satellite)
                    "Terrain" -> previewImage.setImageResource(R.drawable.map_type_terrain)
                    "Hybrid" -> previewImage.setImageResource(R.drawable.map_type_hybrid)
                    else -> previewImage.setImageResource(R.drawable.map_type_terrain)
                }
            }
            5 -> {
                // The airport card shows icaoCode, not iataCode as the search row does, and only
                // the name is set to scroll.
                val airportHolder = holder as AirportItemHolder
                val item = (items as AsyncListDiffer<*>).currentList[position] as AirlineItem
                val binding = airportHolder.binding
                (binding.codeText as TextView).text = item.icaoCode
                val nameText = binding.nameText as TextView
                nameText.text = item.name
                nameText.isSelected = true
                (binding.countryText as TextView).text = item.country
                // The click on the card root dispatches with the number 21 and this item.
                val clickListener = DispatchingClickListener(21, airportHolder.adapter, item)
                (binding.root as CardView).setOnClickListener(clickListener)
            }
            6 -> {
                // Airline rows read AirlineModel from the plain list.
                val districtHolder = holder as DistrictItemHolder
                val item = (items as ArrayList<*>)[position] as AirlineModel
                val binding = districtHolder.binding
                val codeText = binding.codeText as TextView
                // The same code string is shown in codeText and used as the logo file name below.
                val code = item.code
                codeText.text = code
                val nameText = binding.nameText as TextView
                nameText.text = item.name
                nameText.isSelected = true
                // The row root and actionIcon both get an AirlineClickListener for this item: 0
                // for the row, 1 for the icon.
                val adapter = districtHolder.adapter
                (binding.root as ConstraintLayout).setOnClickListener(AirlineClickListener(adapter, item, 0))
                (binding.actionIcon as ImageView).setOnClickListener(AirlineClickListener(adapter, item, 1))
                val logoImage = binding.logoImage as ImageView
                // Glide is scoped to the ImageView's context here, unlike type 2, which uses the
                // host Context; the shimmer placeholder matches type 2 but no centerCrop is
                // applied.
                val request = Glide.with(logoImage.context)
                    .load("https://cdn.radarbox.com/airlines/" + code + ".png")
                val shimmerDrawable = ShimmerDrawable()
                shimmerDrawable.setShimmer(Shimmer.AlphaHighlightBuilder().setDuration(800L).setBaseAlpha(0.97f).setHighlightAlpha(0.9f).setDirection(0).setAutoStart(true).build())
                request.placeholder(shimmerDrawable).into(logoImage)
            }
            7 -> {
                // Airport rows reuse AirlineRowBinding; icaoCode fills the code field and also
                // names the logo file.
                val airportRowHolder = holder as AirportRowHolder
                val item = (items as ArrayList<*>)[position] as AirportModel
                val binding = airportRowHolder.binding
                (binding.codeText as TextView).text = item.icaoCode
                val nameText = binding.nameText as TextView
                nameText.text = item.name
                nameText.isSelected = true
                // The row root and actionIcon both get an AirportClickListener for this item: 0
                // for the row, 1 for the icon.
                val adapter = airportRowHolder.adapter
                (binding.root as ConstraintLayout).setOnClickListener(AirportClickListener(adapter, item, 0))
                (binding.actionIcon as ImageView).setOnClickListener(AirportClickListener(adapter, item, 1))
                val logoImage = binding.logoImage as ImageView
                val request = Glide.with(logoImage.context)
                    .load("https://cdn.radarbox.com/airlines/" + item.icaoCode + ".png")
                val shimmerDrawable = ShimmerDrawable()
                shimmerDrawable.setShimmer(Shimmer.AlphaHighlightBuilder().setDuration(800L).setBaseAlpha(0.97f).setHighlightAlpha(0.9f).setDirection(0).setAutoStart(true).build())
                request.placeholder(shimmerDrawable).into(logoImage)
            }
            else -> {
                // Every viewType not matched above binds a flight history row; the constructors
                // produce only 8 for this branch.
                val historyHolder = holder as FlightHistoryHolder
                val detail = (items as ArrayList<*>)[position] as FlightDetail
                val binding = historyHolder.binding
                (binding.detailsGroup as Group).showView()
                val adapter = historyHolder.adapter
                // The whole-row click dispatches with the number 24 and this detail.
                val clickListener = DispatchingClickListener(24, adapter, detail)
                binding.root.setOnClickListener(clickListener)
                binding.liveIndicator.hideView()
                val departureCityText = binding.departureCityText
                departureCityText.isSelected = true
                val arrivalCityText = binding.arrivalCityText as TextView
                arrivalCityText.isSelected = true
                binding.airlineText.text = if (!detail.airline.isNullOrEmpty()) detail.airline else "N/A"
                // The flight code falls back to cs here, not to planeNumber as in type 0.
                val flightCode = if (!detail.flightCode.isNullOrEmpty()) {
                    detail.flightCode
                } else if (!detail.cs.isNullOrEmpty()) {
                    detail.cs
                } else {
                    "N/A"
                }
                binding.flightCodeText.text = flightCode
                departureCityText.text = if (!detail.departureCity.isNullOrEmpty()) detail.departureCity else "N/A"
                arrivalCityText.text = if (!detail.arrivalCity.isNullOrEmpty()) detail.arrivalCity else "N/A"
                val timeStamp = detail.timeStamp
                // Calendar.getInstance uses the device's default time zone, and SimpleDateFormat
                // without a locale uses the default locale for the month abbreviation. The pattern
                // yields a two-digit day, abbreviated month and two-digit year joined by hyphens,
                // and a new formatter is built on each bind.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timeStamp
                binding.dateText.text = SimpleDateFormat("dd-MMM-yy").format(calendar.time)
                // Departure prefers departureTime2 over departureTime, the reverse of type 0, and
                // no time zone is appended.
                val departureTime = if (!detail.departureTime2.isNullOrEmpty()) {
                    detail.departureTime2
                } else if (!detail.departureTime.isNullOrEmpty()) {
                    detail.departureTime
                } else {
                    "N/A"
                }
                binding.departureTimeText.text = departureTime
                // Arrival keeps type 0's order: arrivalTime, then arrivalTime2.
                val arrivalTime = if (!detail.arrivalTime.isNullOrEmpty()) {
                    detail.arrivalTime
                } else if (!detail.arrivalTime2.isNullOrEmpty()) {
                    detail.arrivalTime2
                } else {
                    "N/A"
                }
                (binding.arrivalTimeText as TextView).text = arrivalTime
                // scheduled flights prefer the departure-relative time, others the arrival-relative one
                val relativeTime = if (detail.status == "scheduled") {
                    if (!detail.departureRelative.isNullOrEmpty()) {
                        detail.departureRelative
                    } else if (!detail.arrivalRelative.isNullOrEmpty()) {
                        detail.arrivalRelative
                    } else {
                        "N/A"
                    }
                } else {
                    // For example, a landed flight with only departureRelative set still shows
                    // departureRelative through this fallback.
                    if (!detail.arrivalRelative.isNullOrEmpty()) {
                        detail.arrivalRelative
                    } else if (!detail.departureRelative.isNullOrEmpty()) {
                        detail.departureRelative
                    } else {
                        "N/A"
                    }
                }
                binding.relativeTimeText.text = relativeTime
                // Each code is shown only when the matching city name is non-empty, otherwise N/A;
                // the code value itself is not checked.
                binding.departureCodeText.text =
                    if (!detail.departureCity.isNullOrEmpty()) detail.departureCityCode else "N/A"
                binding.arrivalCodeText.text =
                    if (!detail.arrivalCity.isNullOrEmpty()) detail.arrivalCityCode else "N/A"
                // The status label and tint follow the same mapping as type 0.
                val status = if (!detail.status.isNullOrEmpty()) detail.status else "N/A"
                val statusText = binding.statusText
                statusText.text = status
                if (!detail.status.isNullOrEmpty()) {
                    when (detail.status) {
                        "landed" -> statusText.backgroundTintList =
                            ContextColors.getColorStateList(adapter.host as Context, R.color.status_landed)
                        "estimated" -> statusText.backgroundTintList =
                            ContextColors.getColorStateList(adapter.host as Context, R.color.status_estimated)
                        "scheduled" -> statusText.backgroundTintList =
                            ContextColors.getColorStateList(adapter.host as Context, R.color.status_scheduled)
                        "live" -> statusText.backgroundTintList =
                            ContextColors.getColorStateList(adapter.host as Context, R.color.status_scheduled)
                        "cancelled" -> statusText.backgroundTintList =
                            ContextColors.getColorStateList(adapter.host as Context, R.color.status_cancelled)
                        "in-flight" -> statusText.backgroundTintList =
                            ContextColors.getColorStateList(adapter.host as Context, R.color.status_estimated)
                        else -> {}
                    }
                }
            }
        }
    }

    /** Replaces the rows of a differ-backed view type (0, 1, 3, 5). */
    fun submitList(list: List<Any?>) = (items as AsyncListDiffer<Any?>).submitList(list)

    override fun getItemCount(): Int {
        // The count comes from the store that viewType implies: the differ's currentList for 0, 1,
        // 3 and 5, the ArrayList otherwise. A differ's currentList is empty until submitList
        // delivers a list, so the adapter shows 0 rows until then.
        return when (viewType) {
            0 -> (items as AsyncListDiffer<*>).currentList.size
            2 -> (items as ArrayList<*>).size
            3 -> (items as AsyncListDiffer<*>).currentList.size
            5 -> (items as AsyncListDiffer<*>).currentList.size
            1 -> (items as AsyncListDiffer<*>).currentList.size
            4 -> (items as ArrayList<*>).size
            6 -> (items as ArrayList<*>).size
            7 -> (items as ArrayList<*>).size
            else -> (items as ArrayList<*>).size
        }
    }

    /**
     * The type argument is not used; the adapter's own viewType picks the layout, since every row
     * in one adapter is the same kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                // Types 0, 5, 6, 7 and 8 use the inflate helpers of their binding classes; types 1
                // to 4 inflate a layout and look up each child by hand.
                val binding = flightitems.CityBinding.inflate(LayoutInflater.from(parent.context), parent)
                return FlightStatusHolder(this, binding)
            }
            1 -> {
                // Inflated with attachToRoot false so RecyclerView can attach the view itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_airline_result, parent, false)
                // missingId always holds the id about to be looked up, so when a lookup returns
                // null the thrown message names that id. For example, if searchAirlineCountry is
                // absent, the code view is found, missingId moves on, and the error names
                // searchAirlineCountry.
                var missingId = R.id.searchAirlineCode
                val codeView = ListUtils.findChildView(R.id.searchAirlineCode, view) as TextView?
                if (codeView != null) {
                    missingId = R.id.searchAirlineCountry
                    val countryView = ListUtils.findChildView(R.id.searchAirlineCountry, view) as TextView?
                    if (countryView != null) {
                        missingId = R.id.codeText
                        val nameView = ListUtils.findChildView(R.id.codeText, view) as TextView?
                        if (nameView != null) {
                            val layout = view as ConstraintLayout
                            val binding = AirlineSearchItemBinding(layout, codeView, countryView, nameView)
                            return AirlineSearchHolder(this, binding)
                        }
                    }
                }
                // getResourceName turns the numeric id into its package:type/name form for the
                // message.
                val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                // Throwing here stops the holder from being created, because the binding needs
                // every required child.
                throw NullPointerException(message)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_top_flight, parent, false)
                var missingId = R.id.tfCallsign
                val callsignView = ListUtils.findChildView(R.id.tfCallsign, view) as TextView?
                if (callsignView != null) {
                    missingId = R.id.tfAirlineCode
                    val airlineCodeView = ListUtils.findChildView(R.id.tfAirlineCode, view) as TextView?
                    if (airlineCodeView != null) {
                        missingId = R.id.tfDepartureLabel
                        // Label views such as tfDepartureLabel must exist, but they are not kept
                        // in the binding.
                        if ((ListUtils.findChildView(R.id.tfDepartureLabel, view) as TextView?) != null) {
                            missingId = R.id.tfInfo
                            val infoView = ListUtils.findChildView(R.id.tfInfo, view) as TextView?
                            if (infoView != null) {
                                missingId = R.id.tfViewDetails
                                val viewDetailsView = ListUtils.findChildView(R.id.tfViewDetails, view) as TextView?
                                if (viewDetailsView != null) {
                                    missingId = R.id.tfArrivalLabel
                                    if ((ListUtils.findChildView(R.id.tfArrivalLabel, view) as TextView?) != null) {
                                        missingId = R.id.tfDeparture
                                        val departureView = ListUtils.findChildView(R.id.tfDeparture, view) as TextView?
                                        if (departureView != null) {
                                            missingId = R.id.tfRegistration
                                            val registrationView = ListUtils.findChildView(R.id.tfRegistration, view) as TextView?
                                            if (registrationView != null) {
                                                missingId = R.id.tfProgress
                                                val progressBar = ListUtils.findChildView(R.id.tfProgress, view) as SeekBar?
                                                if (progressBar != null) {
                                                    missingId = R.id.tfDivider
                                                    val dividerView = ListUtils.findChildView<View>(R.id.tfDivider, view)
                                                    if (dividerView != null) {
                                                        missingId = R.id.tfAircraftLabel
                                                        if ((ListUtils.findChildView(R.id.tfAircraftLabel, view) as TextView?) != null) {
                                                            missingId = R.id.tfArrival
                                                            val arrivalView = ListUtils.findChildView(R.id.tfArrival, view) as TextView?
                                                            if (arrivalView != null) {
                                                                missingId = R.id.tfAircraftType
                                                                val aircraftTypeView = ListUtils.findChildView(R.id.tfAircraftType, view) as TextView?
                                                                if (aircraftTypeView != null) {
                                                                    missingId = R.id.tfLogo
                                                                    val logoView = ListUtils.findChildView(R.id.tfLogo, view) as ImageFilterView?
                                                                    if (logoView != null) {
                                                                        val cardView = view as CardView
                                                                        // The binding is filled field by field after
                                                                        // construction; every field that onBindViewHolder
                                                                        // casts must be assigned here before the holder is
                                                                        // returned.
                                                                        val binding = TopFlightItemBinding(0)
                                                                        binding.root = cardView
                                                                        binding.callsignText = callsignView
                                                                        binding.airlineCodeText = airlineCodeView
                                                                        binding.infoText = infoView
                                                                        binding.viewDetailsText = viewDetailsView
                                                                        binding.departureText = departureView
                                                                        binding.registrationText = registrationView
                                                                        binding.progressBar = progressBar
                                                                        binding.divider = dividerView
                                                                        binding.arrivalText = arrivalView
                                                                        binding.aircraftTypeText = aircraftTypeView
                                                                        binding.logoImage = logoView
                                                                        return TopFlightHolder(this, binding)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                throw NullPointerException(message)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
                // Flag, flag card and row content are checked first, then the radio; for the
                // radio, missingId is set after the failed lookup, which still leaves it naming
                // the radio when the error is thrown.
                var missingId = R.id.language_flag
                val flagView = ListUtils.findChildView(R.id.language_flag, view) as ImageFilterView?
                if (flagView != null) {
                    missingId = R.id.language_flag_card
                    if ((ListUtils.findChildView(R.id.language_flag_card, view) as CardView?) != null) {
                        missingId = R.id.language_row_content
                        if ((ListUtils.findChildView(R.id.language_row_content, view) as LinearLayout?) != null) {
                            val layout = view as ConstraintLayout
                            val button = ListUtils.findChildView(R.id.language_radio, view) as RadioButton?
                            if (button != null) {
                                // The root layout is passed twice, so the container field used in
                                // bind is the row root itself.
                                val binding = LanguageItemBinding(layout, flagView, layout, button)
                                return LanguageItemHolder(this, binding)
                            }
                            missingId = R.id.language_radio
                        }
                    }
                }
                val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                throw NullPointerException(message)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_map_type, parent, false)
                // Type 4 requires the name, preview, premium and check views in that order, and
                // the error names the first one missing.
                var missingId = R.id.mtName
                val nameView = ListUtils.findChildView(R.id.mtName, view) as TextView?
                if (nameView != null) {
                    missingId = R.id.mtPreview
                    val previewView = ListUtils.findChildView(R.id.mtPreview, view) as ImageFilterView?
                    if (previewView != null) {
                        missingId = R.id.mtPremium
                        val premiumView = ListUtils.findChildView(R.id.mtPremium, view) as ImageFilterView?
                        if (premiumView != null) {
                            missingId = R.id.mtCheck
                            val checkView = ListUtils.findChildView(R.id.mtCheck, view) as ImageView?
                            if (checkView != null) {
                                val layout = view as ConstraintLayout
                                val binding = MapTypeItemBinding(layout, nameView, previewView, premiumView, checkView)
                                return MapTypeHolder(this, binding)
                            }
                        }
                    }
                }
                val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
                throw NullPointerException(message)
            }
            5 -> {
                // The airport card uses its binding's inflate helper with the parent and needs no
                // manual child checks here.
                val binding = AirlineCardItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                return AirportItemHolder(this, binding)
            }
            6 -> {
                val binding = AirlineRowBinding.inflate(LayoutInflater.from(parent.context), parent)
                return DistrictItemHolder(this, binding)
            }
            7 -> {
                // Type 7 shares type 6's AirlineRowBinding layout but gets its own holder class.
                val binding = AirlineRowBinding.inflate(LayoutInflater.from(parent.context), parent)
                return AirportRowHolder(this, binding)
            }
            else -> {
                // Any other viewType, which the constructors produce only as 8, inflates the
                // flight history item.
                val binding = FlightHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                return FlightHistoryHolder(this, binding)
            }
        }
    }

}
