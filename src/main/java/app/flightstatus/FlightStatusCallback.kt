package app.flightstatus

/** Row callback of AdConfig2's flight-status list (viewType 0): receives the tapped FlightDetail. */
interface FlightStatusCallback : (Any?) -> Unit
