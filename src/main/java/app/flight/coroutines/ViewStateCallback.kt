package app.flight.coroutines

/** The search-flight sheet's trip-type observer callback (ObserverFunctionAdapter kind 2). */
typealias ViewStateCallback = SearchSheetAction
