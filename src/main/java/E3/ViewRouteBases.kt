/*
 * Short aliases so E3 code can use the fragment base and polling timer.
 */
package E3

// The base class and timer under the names ViewRouteFragment imports.
typealias BaseFragment = app.flight.coroutines.BaseHiltFragment
typealias PollingTimer = app.flight.coroutines.PollingTimer
