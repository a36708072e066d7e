package events

/** Told of an event. */
interface EventCallback {
    fun onEvent()
}
