package adapters

/** The languages list adapter is AdConfig2's language view type. */
typealias LanguagesAdapter = app.flights.ui.AdConfig2
