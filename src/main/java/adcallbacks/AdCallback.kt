/*
 * A single callback that receives an ad action as a string.
 */
package adcallbacks

/** Told of an ad action. */
interface AdCallback {
    fun onActionReceived(action: String)
}
