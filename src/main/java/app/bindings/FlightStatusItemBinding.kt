package app.bindings

/** The flight-status row AdConfig2 (viewType 0) inflates is the search-result flight row. */
typealias FlightStatusItemBinding = flightitems.CityBinding
