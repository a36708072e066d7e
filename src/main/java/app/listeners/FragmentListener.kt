package app.listeners

/**
 * Listener a screen registers in AppConfig (mapListener): kind 7 is the map screen, 9 the nearby list.
 */
class FragmentListener(val target: Any, val kind: Int)
