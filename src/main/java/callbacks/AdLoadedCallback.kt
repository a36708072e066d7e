package callbacks

// The native-ad callback FlightDetailFragment registers: AdapterBase kind 5 serves that screen.
typealias AdLoadedCallback = adapter.AdapterBase
