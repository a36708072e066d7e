package app.flight.coroutines

// The nearby list screen under the name its handlers use (binding FlightListBinding, defaultRadius,
// zoomForRadius, loadNearbyLocations).
typealias FlightListFragment = NearbyFragment
