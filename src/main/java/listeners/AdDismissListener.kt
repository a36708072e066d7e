package listeners

// The native-ad callback AirlineDetailFragment registers: AdapterBase kind 9 serves that screen.
typealias AdDismissListener = adapter.AdapterBase
