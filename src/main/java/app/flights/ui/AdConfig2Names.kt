/*
 * Lets AdConfig2 and FlightAdapter refer to row holders, click listeners and the diff callback by
 * their own names, and read each holder's parentAdapter as adapter. The aliases create no new
 * types, so each pair is one class.
 */
package app.flights.ui

// AdConfig2 names its row holders, click listeners and diff callback as below; each is the
// repo class on the right (holder field parentAdapter read as adapter).
typealias FlightStatusHolder = CityItemHolder
typealias AirlineSearchHolder = ConstraintCardHolder
typealias TopFlightHolder = CardRowHolder
typealias LanguageItemHolder = SimpleRowHolder
typealias MapTypeHolder = ConstraintRowHolder
typealias AirportItemHolder = CardItemHolder
typealias DistrictItemHolder = RowEntryHolder
typealias AirportRowHolder = RowItemHolder
typealias FlightHistoryHolder = ShimmerRowHolder
typealias TopFlightClickListener = FlightClickListener
typealias AirlineClickListener = ChoiceClickListener
typealias AirportClickListener = SelectionClickListener
typealias ItemDiffCallback = FlightDiffCallback

/**
 * Recomputed on each access, returning parentAdapter itself.
 */
val CityItemHolder.adapter: AdConfig2 get() = parentAdapter
val ConstraintCardHolder.adapter: AdConfig2 get() = parentAdapter
val CardRowHolder.adapter: AdConfig2 get() = parentAdapter
val SimpleRowHolder.adapter: AdConfig2 get() = parentAdapter
val ConstraintRowHolder.adapter: AdConfig2 get() = parentAdapter
val CardItemHolder.adapter: AdConfig2 get() = parentAdapter
val RowEntryHolder.adapter: AdConfig2 get() = parentAdapter
val RowItemHolder.adapter: AdConfig2 get() = parentAdapter
val ShimmerRowHolder.adapter: AdConfig2 get() = parentAdapter

// FlightAdapter (saved-flight rows) names its holder this way.
typealias FlightViewHolder = ShimmerItemHolder
/**
 * This holder's adapter is a FlightAdapter, not AdConfig2.
 */
val ShimmerItemHolder.adapter: FlightAdapter get() = parentAdapter
