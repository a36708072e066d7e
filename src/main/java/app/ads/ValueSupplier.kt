/*
 * A source polled for one untyped value, which may be null.
 */
package app.ads

/** Supplies one value on request. */
interface ValueSupplier {
    fun getValue(): Any?
}
