package app.flight.coroutines

/** Told the loaded native ad, or null when the load failed. */
typealias AdResultCallback = CallbackRunner
