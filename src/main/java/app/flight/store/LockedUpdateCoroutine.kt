/*
 * Records the current version in Flags, applies e through item, then, if ack is set, notifies the
 * actor with that version.
 */
package app.flight.store

import kotlin.jvm.internal.Ref

suspend fun DataStoreImpl<Any?>.LockedUpdateCoroutine(
    item: WriteScope<Any?>,
    Flags: Ref.IntRef,
    e: Any?,
    ack: Boolean,
) {
    Flags.element = versionReader.read()
    item.update(e)
    if (ack) {
        actor.send(Message.Notify(e, e.hashCode(), Flags.element))
    }
}
