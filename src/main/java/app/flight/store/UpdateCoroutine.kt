/*
 * Passes an Update message unchanged to the store's handleUpdate.
 */
package app.flight.store

suspend fun DataStoreImpl<Any?>.UpdateCoroutine(data: Message.Update<Any?>) {
    handleUpdate(data)
}
