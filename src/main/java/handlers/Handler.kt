package handlers

import events.Event

/** Handles an event. */
interface Handler {
    fun handle(event: Event?)
}
