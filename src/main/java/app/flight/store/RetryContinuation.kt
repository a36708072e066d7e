/*
 * Calls the store's update with null and false, returning its result.
 */
package app.flight.store

suspend fun DataStoreImpl<Any?>.RetryContinuation() = update(null, false)
