/*
 * Two small factory shapes: one always returns an object, one may return null.
 */
package app.inject

/** Creates one instance. */
interface InstanceFactory {
    fun create(): Any
}

/** Provides an instance on request. */
fun interface InstanceProvider {
    fun get(): Any?
}
