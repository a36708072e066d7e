package callbacks

/** The map screen's AppConfig listener, under the name MapFragment uses. */
typealias MapEventCallback = app.listeners.FragmentListener
