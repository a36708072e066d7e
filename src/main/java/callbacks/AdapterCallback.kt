package callbacks

/** The airport picker's item callback under the name SearchFlightFragment uses. */
typealias AdapterCallback = app.providers.CallbackFactory
