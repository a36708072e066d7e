/*
 * Aliases only. SheetAdapter and OptionsAdapter name the same classes as the map screen's aliases.
 */
package adapters

/** The route/date search screen's adapters under the names SearchFlightFragment uses. */
typealias DateAdapter = app.flights.ui.CalendarDayAdapter
typealias SheetAdapter = app.flights.ui.RouteAdapter
typealias OptionsAdapter = app.flights.ui.AirlineFilterAdapter
