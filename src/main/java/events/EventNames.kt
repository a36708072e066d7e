package events

/** An event. */
class Event(@JvmField val type: Class<*>, @JvmField val payload: Any?)

/** Listens for events (marker). */
interface Listener
