/*
 * A functional interface, so a lambda can supply the query work.
 */
package billing.db

/** A purchase query to run. */
fun interface PurchaseQuery {
    fun call(): Any?
}
